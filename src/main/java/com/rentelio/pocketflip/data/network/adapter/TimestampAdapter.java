/*
 * Gson adapter for Long millisecond timestamps. write turns a non-null value into a Joda DateTime
 * ISO-8601 string in the default time zone, and read parses such a string back into epoch
 * milliseconds through Instant. A JSON null maps to a null Long in both directions.
 */
package com.rentelio.pocketflip.data.network.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.Instant;

/**
 * Writes millisecond timestamps as date strings and parses them back.
 */
public class TimestampAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            out.value((new DateTime(date)).toString());
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader stays on it.
            in.nextNull();
            return null;
        } else {
            return Instant.parse(in.nextString()).getMillis();
        }
    }
}
