/*
 * Converts Device to and from JSON with Gson. The nested GsonTypeAdapter fetches one Gson adapter
 * per field when built, writes a Device as an object under the same keys its accessors declare,
 * and reads an object back field by field. A read starts from per-field defaults and ends with a
 * new AutoValue_Device. The defaults are mutable adapter state, and a setDefault call changes only
 * the reads made after it.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Device extends $$AutoValue_Device {

  /**
   * Only hands the seven values to the parent constructor, which stores them unchecked.
   */
  $AutoValue_Device(
      long id,
      final int credits,
      final int taskCompletionCount,
      final String inviteCode,
      final boolean invited,
      final String userId,
      final String token) {
    super(id, credits, taskCompletionCount, inviteCode, invited, userId, token);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Device> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> creditsAdapter;
    private final TypeAdapter<Integer> taskCompletionCountAdapter;
    private final TypeAdapter<String> inviteCodeAdapter;
    private final TypeAdapter<Boolean> invitedAdapter;
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> tokenAdapter;
    /**
     * Values used for a field whose key is missing or whose value is JSON null; they start at
     * zero, false or null.
     */
    private long defaultId = 0L;
    private int defaultCredits = 0;
    private int defaultTaskCompletionCount = 0;
    private String defaultInviteCode = null;
    private boolean defaultInvited = false;
    private String defaultUserId = null;
    private String defaultToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.creditsAdapter = gson.getAdapter(Integer.class);
      this.taskCompletionCountAdapter = gson.getAdapter(Integer.class);
      this.inviteCodeAdapter = gson.getAdapter(String.class);
      this.invitedAdapter = gson.getAdapter(Boolean.class);
      this.userIdAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns the adapter so calls chain, as in new
     * GsonTypeAdapter(gson).setDefaultCredits(10).setDefaultInvited(true); the new value applies
     * to every read after the call.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultCredits(int defaultCredits) {
      this.defaultCredits = defaultCredits;
      return this;
    }

    public GsonTypeAdapter setDefaultTaskCompletionCount(int defaultTaskCompletionCount) {
      this.defaultTaskCompletionCount = defaultTaskCompletionCount;
      return this;
    }

    public GsonTypeAdapter setDefaultInviteCode(String defaultInviteCode) {
      this.defaultInviteCode = defaultInviteCode;
      return this;
    }

    public GsonTypeAdapter setDefaultInvited(boolean defaultInvited) {
      this.defaultInvited = defaultInvited;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(String defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultToken(String defaultToken) {
      this.defaultToken = defaultToken;
      return this;
    }

    /**
     * A null Device becomes a JSON null. Otherwise all seven keys are written in a fixed order,
     * with the primitive fields boxed for the Long, Integer and Boolean adapters and the strings
     * passed as they are.
     */
    @Override
    public void write(JsonWriter jsonWriter, Device object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("credits");
      creditsAdapter.write(jsonWriter, object.credits());
      jsonWriter.name("task_completion_count");
      taskCompletionCountAdapter.write(jsonWriter, object.taskCompletionCount());
      jsonWriter.name("invite_code");
      inviteCodeAdapter.write(jsonWriter, object.inviteCode());
      jsonWriter.name("invited");
      invitedAdapter.write(jsonWriter, object.invited());
      jsonWriter.name("peanutlabs_user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("token");
      tokenAdapter.write(jsonWriter, object.token());
      jsonWriter.endObject();
    }

    @Override
    public Device read(JsonReader jsonReader) throws IOException {
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Every local starts at its default, so a key absent from the object leaves that default in
      // the result.
      jsonReader.beginObject();
      long id = this.defaultId;
      int credits = this.defaultCredits;
      int taskCompletionCount = this.defaultTaskCompletionCount;
      String inviteCode = this.defaultInviteCode;
      boolean invited = this.defaultInvited;
      String userId = this.defaultUserId;
      String token = this.defaultToken;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so the field keeps its default; for
        // example "credits": null with no setDefaultCredits call yields credits 0. Because of this
        // the boxed values unboxed below are never read from a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match the accessor annotations exactly but may come in any order; if a key
        // repeats, its last non-null value wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "credits": {
            credits = creditsAdapter.read(jsonReader);
            break;
          }
          case "task_completion_count": {
            taskCompletionCount = taskCompletionCountAdapter.read(jsonReader);
            break;
          }
          case "invite_code": {
            inviteCode = inviteCodeAdapter.read(jsonReader);
            break;
          }
          case "invited": {
            invited = invitedAdapter.read(jsonReader);
            break;
          }
          case "peanutlabs_user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "token": {
            token = tokenAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields do not stop the parse.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Device(
          id,
          credits,
          taskCompletionCount,
          inviteCode,
          invited,
          userId,
          token);
    }
  }
}
