/*
 * Concrete GiftCard plus a Gson TypeAdapter that maps eleven properties to snake_case JSON keys.
 * write emits every property in a fixed order. read starts each property at a configurable
 * default, replaces it from matching keys, ignores JSON nulls and unknown keys, and then builds an
 * instance. Defaults live in the adapter instance, so any setter calls must come before read.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GiftCard extends $AutoValue_GiftCard {

  AutoValue_GiftCard(
      long id,
      boolean featured,
      String title,
      int credits,
      String imageUrl,
      int codesCount,
      float value,
      String currency,
      String description,
      String redeemUrl,
      String color) {
    super(
        id,
        featured,
        title,
        credits,
        imageUrl,
        codesCount,
        value,
        currency,
        description,
        redeemUrl,
        color);
  }

  /**
   * Adapter created by GiftCard.typeAdapter. Its key strings are written out here and are not
   * taken from the annotations on GiftCard, so both must be changed together.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GiftCard> {
    /**
     * Each property's adapter is looked up from the given Gson, so any adapter registered there
     * for Long, Boolean, String, Integer or Float is used for these fields.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Boolean> featuredAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Integer> creditsAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<Integer> codesCountAdapter;
    private final TypeAdapter<Float> valueAdapter;
    private final TypeAdapter<String> currencyAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> redeemUrlAdapter;
    private final TypeAdapter<String> colorAdapter;
    /**
     * Primitive defaults are zero or false, and string defaults are null. They apply to keys that
     * are absent or whose value is JSON null.
     */
    private long defaultId = 0L;
    private boolean defaultFeatured = false;
    private String defaultTitle = null;
    private int defaultCredits = 0;
    private String defaultImageUrl = null;
    private int defaultCodesCount = 0;
    private float defaultValue = 0.0f;
    private String defaultCurrency = null;
    private String defaultDescription = null;
    private String defaultRedeemUrl = null;
    private String defaultColor = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.featuredAdapter = gson.getAdapter(Boolean.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.creditsAdapter = gson.getAdapter(Integer.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.codesCountAdapter = gson.getAdapter(Integer.class);
      this.valueAdapter = gson.getAdapter(Float.class);
      this.currencyAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.redeemUrlAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this for chaining. For example, setDefaultCredits(10) makes a card whose
     * JSON has no "credits" key read with credits 10.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultFeatured(boolean defaultFeatured) {
      this.defaultFeatured = defaultFeatured;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultCredits(int defaultCredits) {
      this.defaultCredits = defaultCredits;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultCodesCount(int defaultCodesCount) {
      this.defaultCodesCount = defaultCodesCount;
      return this;
    }

    public GsonTypeAdapter setDefaultValue(float defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(String defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultRedeemUrl(String defaultRedeemUrl) {
      this.defaultRedeemUrl = defaultRedeemUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    /**
     * Primitive accessor values are boxed to suit the typed adapters. The key names here must
     * match the ones read below for a round trip to keep every field.
     */
    @Override
    public void write(JsonWriter jsonWriter, GiftCard object) throws IOException {
      // A null GiftCard becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("featured");
      featuredAdapter.write(jsonWriter, object.featured());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("credits");
      creditsAdapter.write(jsonWriter, object.credits());
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("codes_count");
      codesCountAdapter.write(jsonWriter, object.codesCount());
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.value());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("redeem_url");
      redeemUrlAdapter.write(jsonWriter, object.redeemUrl());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.endObject();
    }

    @Override
    public GiftCard read(JsonReader jsonReader) throws IOException {
      // A JSON null where a gift card is expected reads as a null GiftCard.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      boolean featured = defaultFeatured;
      String title = defaultTitle;
      int credits = defaultCredits;
      String imageUrl = defaultImageUrl;
      int codesCount = defaultCodesCount;
      float value = defaultValue;
      String currency = defaultCurrency;
      String description = defaultDescription;
      String redeemUrl = defaultRedeemUrl;
      String color = defaultColor;
      // Keys may arrive in any order. If a key repeats, its last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch is what keeps the primitive fields safe. Without it, a
        // null Long, Integer, Boolean or Float would be unboxed into id, credits, featured or
        // value and throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long returned by the adapter is unboxed, so {"id":42} gives id 42.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "featured": {
            featured = featuredAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "credits": {
            credits = creditsAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          case "codes_count": {
            codesCount = codesCountAdapter.read(jsonReader);
            break;
          }
          case "value": {
            // The number is narrowed to float, so 9.99 is kept as the nearest float value, not
            // exactly 9.99.
            value = valueAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            currency = currencyAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "redeem_url": {
            redeemUrl = redeemUrlAdapter.read(jsonReader);
            break;
          }
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed without error, so extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any property not present in the JSON is passed as its default, so the string fields may be
      // null here.
      return new AutoValue_GiftCard(
          id,
          featured,
          title,
          credits,
          imageUrl,
          codesCount,
          value,
          currency,
          description,
          redeemUrl,
          color);
    }
  }

}
