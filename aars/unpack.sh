#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files: the whole archive into $1/aar/<group.artifact>/
# (res/ and AndroidManifest.xml for aapt), and the classes of its classes.jar and libs/*.jar into $1/classes.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
    done
done
# A library's R classes are made again by aapt beside the app's (--extra-packages), with the app's ids.
find "$target/classes" \( -name 'R.class' -o -name 'R$*.class' \) -delete
