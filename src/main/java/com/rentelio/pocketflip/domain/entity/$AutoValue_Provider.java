/*
 * Converts Provider to and from JSON with Gson. Its GsonTypeAdapter looks up one adapter per field
 * when built, including a List<GiftCard> adapter and whatever adapter the Gson instance resolves
 * for Device, so parsing a Provider also parses its cards and its nested device. write emits all
 * eight keys in a fixed order. read accepts them in any order, skips unknown ones, falls back to
 * per-field defaults for missing or null values and builds a new AutoValue_Provider.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Provider extends $$AutoValue_Provider {

  /**
   * Only hands the eight values to the parent constructor, which stores them unchecked.
   */
  $AutoValue_Provider(
      long id,
      String title,
      String imageUrl,
      String description,
      String redemptionInstructions,
      List<GiftCard> cards,
      Device device,
      String disclaimer) {
    super(id, title, imageUrl, description, redemptionInstructions, cards, device, disclaimer);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Provider> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> redemptionInstructionsAdapter;
    private final TypeAdapter<List<GiftCard>> cardsAdapter;
    private final TypeAdapter<Device> deviceAdapter;
    private final TypeAdapter<String> disclaimerAdapter;
    /**
     * Defaults used when a key is missing or its value is JSON null; they start at 0 and null, and
     * a setter changes only later reads.
     */
    private long defaultId = 0L;
    private String defaultTitle = null;
    private String defaultImageUrl = null;
    private String defaultDescription = null;
    private String defaultRedemptionInstructions = null;
    private List<GiftCard> defaultCards = null;
    private Device defaultDevice = null;
    private String defaultDisclaimer = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.redemptionInstructionsAdapter = gson.getAdapter(String.class);
      // The list type is built at runtime with TypeToken.getParameterized because
      // List<GiftCard>.class cannot be written; getAdapter then returns a wildcard TypeAdapter,
      // hence the unchecked cast, which matches because the token names exactly List of GiftCard.
      this.cardsAdapter = (TypeAdapter<List<GiftCard>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, GiftCard.class));
      // Device is resolved through Gson, so how a nested device is read and written depends on the
      // adapters this Gson instance has.
      this.deviceAdapter = gson.getAdapter(Device.class);
      this.disclaimerAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultRedemptionInstructions(String defaultRedemptionInstructions) {
      this.defaultRedemptionInstructions = defaultRedemptionInstructions;
      return this;
    }

    /**
     * The given list is not copied: every Provider read without gift_cards gets this same
     * instance, so a change to it shows in all of them.
     */
    public GsonTypeAdapter setDefaultCards(List<GiftCard> defaultCards) {
      this.defaultCards = defaultCards;
      return this;
    }

    public GsonTypeAdapter setDefaultDevice(Device defaultDevice) {
      this.defaultDevice = defaultDevice;
      return this;
    }

    public GsonTypeAdapter setDefaultDisclaimer(String defaultDisclaimer) {
      this.defaultDisclaimer = defaultDisclaimer;
      return this;
    }

    /**
     * A null Provider becomes a JSON null. Otherwise all eight keys are written in a fixed order,
     * the disclaimer under getDisclaimer so that read below and the accessor annotations agree,
     * and cards and device go to their own adapters.
     */
    @Override
    public void write(JsonWriter jsonWriter, Provider object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("redemption_instructions");
      redemptionInstructionsAdapter.write(jsonWriter, object.redemptionInstructions());
      jsonWriter.name("gift_cards");
      cardsAdapter.write(jsonWriter, object.cards());
      jsonWriter.name("device");
      deviceAdapter.write(jsonWriter, object.device());
      jsonWriter.name("getDisclaimer");
      disclaimerAdapter.write(jsonWriter, object.disclaimer());
      jsonWriter.endObject();
    }

    @Override
    public Provider read(JsonReader jsonReader) throws IOException {
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Each local begins at its default, so a key absent from the object leaves that default in
      // the result.
      jsonReader.beginObject();
      long id = this.defaultId;
      String title = this.defaultTitle;
      String imageUrl = this.defaultImageUrl;
      String description = this.defaultDescription;
      String redemptionInstructions = this.defaultRedemptionInstructions;
      List<GiftCard> cards = this.defaultCards;
      Device device = this.defaultDevice;
      String disclaimer = this.defaultDisclaimer;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so for example "title": null after
        // setDefaultTitle("x") yields title x rather than null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and in any order; a repeated key keeps its last non-null value.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "redemption_instructions": {
            redemptionInstructions = redemptionInstructionsAdapter.read(jsonReader);
            break;
          }
          case "gift_cards": {
            cards = cardsAdapter.read(jsonReader);
            break;
          }
          case "device": {
            device = deviceAdapter.read(jsonReader);
            break;
          }
          case "getDisclaimer": {
            disclaimer = disclaimerAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested values included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No field is checked here, so a Provider can come back with a null title, cards or device
      // when the JSON lacks them and no default was set.
      return new AutoValue_Provider(
          id,
          title,
          imageUrl,
          description,
          redemptionInstructions,
          cards,
          device,
          disclaimer);
    }
  }
}
