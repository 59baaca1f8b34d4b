/*
 * Reads and writes Country as a JSON object with "code" and "name" keys. On read, each value
 * starts at a configurable default and is replaced by the matching key's value. JSON null values
 * and unknown keys are ignored. Set the defaults with the chained setters before reading, because
 * read copies them at its start.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Country extends $AutoValue_Country {

  AutoValue_Country(
      String code,
      String name) {
    super(code, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Country> {
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> nameAdapter;
    /**
     * These defaults are used when a key is missing or its value is null. They stay null unless a
     * setter is called.
     */
    private String defaultCode = null;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.codeAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so setters can be chained. The change affects later reads only, never objects
     * already built.
     */
    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Country object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public Country read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Country rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String code = defaultCode;
      String name = defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the default in place: {"code":null,"name":"X"} with no default set
        // gives code null and name "X".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and discarded so the reader stays positioned on the next
          // name. If a key repeats, its last value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Country(code, name);
    }
  }

}
