/*
 * Concrete Reservation plus a Gson TypeAdapter for its six properties. id, state and code use
 * adapters from Gson. reserved_at goes through a TimestampAdapter built here, for both reading and
 * writing. provider and gift_card use whatever adapters Gson resolves for those types, so nested
 * objects are handled by them. Every object built ends up in the null-checking parent constructor.
 */
package com.rentelio.pocketflip.domain.entity;

import com.rentelio.pocketflip.data.network.adapter.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Reservation extends $AutoValue_Reservation {

  AutoValue_Reservation(
      long id,
      String state,
      long reservedAt,
      Provider provider,
      GiftCard giftCard,
      String code) {
    super(id, state, reservedAt, provider, giftCard, code);
  }

  /**
   * Adapter created by Reservation.typeAdapter. Its JSON keys are written out here rather than
   * read from the annotations.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Reservation> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<Long> reservedAtAdapter;
    private final TypeAdapter<Provider> providerAdapter;
    private final TypeAdapter<GiftCard> giftCardAdapter;
    private final TypeAdapter<String> codeAdapter;
    private long defaultId = 0L;
    private String defaultState = null;
    private long defaultReservedAt = 0L;
    /**
     * state, provider and giftCard default to null, and the parent constructor rejects null for
     * each. So JSON that lacks any of those keys, or gives it null, makes read throw
     * NullPointerException unless a non-null default was set.
     */
    private Provider defaultProvider = null;
    private GiftCard defaultGiftCard = null;
    private String defaultCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.stateAdapter = gson.getAdapter(String.class);
      // Built directly instead of looked up from Gson, so an adapter registered for Long in that
      // Gson has no effect on reserved_at. Its format is whatever TimestampAdapter defines.
      this.reservedAtAdapter = new TimestampAdapter();
      // Provider and GiftCard are looked up by type, so the nested "provider" and "gift_card"
      // objects are handled by the adapters Gson has for them.
      this.providerAdapter = gson.getAdapter(Provider.class);
      this.giftCardAdapter = gson.getAdapter(GiftCard.class);
      this.codeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultState(String defaultState) {
      this.defaultState = defaultState;
      return this;
    }

    public GsonTypeAdapter setDefaultReservedAt(long defaultReservedAt) {
      this.defaultReservedAt = defaultReservedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultProvider(Provider defaultProvider) {
      this.defaultProvider = defaultProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultGiftCard(GiftCard defaultGiftCard) {
      this.defaultGiftCard = defaultGiftCard;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Reservation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.state());
      jsonWriter.name("reserved_at");
      reservedAtAdapter.write(jsonWriter, object.reservedAt());
      jsonWriter.name("provider");
      providerAdapter.write(jsonWriter, object.provider());
      jsonWriter.name("gift_card");
      giftCardAdapter.write(jsonWriter, object.giftCard());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.endObject();
    }

    @Override
    public Reservation read(JsonReader jsonReader) throws IOException {
      // A JSON null where a reservation is expected reads as a null Reservation.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String state = defaultState;
      long reservedAt = defaultReservedAt;
      Provider provider = defaultProvider;
      GiftCard giftCard = defaultGiftCard;
      String code = defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default. This also stops a null Long from being unboxed into id
        // or reservedAt.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          case "reserved_at": {
            // The Long from TimestampAdapter is unboxed into the primitive field.
            reservedAt = reservedAtAdapter.read(jsonReader);
            break;
          }
          case "provider": {
            provider = providerAdapter.read(jsonReader);
            break;
          }
          case "gift_card": {
            giftCard = giftCardAdapter.read(jsonReader);
            break;
          }
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored. If a key repeats, its last value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The parent constructor runs its null checks here, so a missing state, provider or gift
      // card surfaces as NullPointerException from read.
      return new AutoValue_Reservation(
          id,
          state,
          reservedAt,
          provider,
          giftCard,
          code);
    }
  }

}
