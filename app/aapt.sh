#!/usr/bin/env bash
# Makes R (for the app and for each AAR's package) and the resource apk that Robolectric reads,
# from src/main/res and the res/ of every AAR that the aars module unpacked, with Debian's aapt.
# $1: the project root; $2: this module's target folder.
set -euo pipefail
root=$1
target=$2
aars="$root/aars/target/aar"
args=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done
mkdir -p "$target/generated-sources/r" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$root/src/main/assets" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    "${args[@]}"
