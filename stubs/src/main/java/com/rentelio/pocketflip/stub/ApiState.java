/*
 * Stand-in for the app's own API server (see README.md, "Stand-ins (stubs/)"): the state it keeps
 * (devices and their tokens, credits, task transactions, reservations, queued messages) and the
 * rules every answer is computed by. Seeded from pocketflip-api-seed.json; ApiServer serves it.
 * The JSON keys are those the app's dto/, body/ and entity classes (and their Gson adapters) use.
 */
package com.rentelio.pocketflip.stub;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiState {

    /** Read from the seed but never written to an answer. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Internal {
    }

    /** An answer that is not a success: status, error code and message. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Country {
        @SerializedName("code") String code;
        @SerializedName("name") String name;
    }

    static final class GiftCard {
        @SerializedName("id") long id;
        @SerializedName("featured") boolean featured;
        @SerializedName("title") String title;
        @SerializedName("credits") int credits;
        @SerializedName("image_url") String imageUrl;
        @SerializedName("codes_count") int codesCount;
        @SerializedName("value") float value;
        @SerializedName("currency") String currency;
        @SerializedName("description") String description;
        @SerializedName("redeem_url") String redeemUrl;
        @SerializedName("color") String color;
        @Internal @SerializedName("country_code") String countryCode;
    }

    static final class Provider {
        @SerializedName("id") long id;
        @SerializedName("title") String title;
        @SerializedName("image_url") String imageUrl;
        @SerializedName("description") String description;
        @SerializedName("redemption_instructions") String redemptionInstructions;
        @SerializedName("gift_cards") List<GiftCard> cards;
        @SerializedName(value = "getDisclaimer", alternate = "disclaimer") String disclaimer;

        Provider withCards(List<GiftCard> cards) {
            Provider copy = new Provider();
            copy.id = id;
            copy.title = title;
            copy.imageUrl = imageUrl;
            copy.description = description;
            copy.redemptionInstructions = redemptionInstructions;
            copy.cards = cards;
            copy.disclaimer = disclaimer;
            return copy;
        }
    }

    static final class Task {
        @SerializedName("id") long id;
        @SerializedName("taskable_type") String taskableType;
        @SerializedName("title") String title;
        @SerializedName("short_description") String shortDescription;
        @SerializedName("full_description") String fullDescription;
        @SerializedName("credits") int credits;
        @SerializedName("icon_url") String iconUrl;
        @SerializedName("url") String url;
        @SerializedName("latitude") double latitude;
        @SerializedName("longitude") double longitude;
        @SerializedName("address") String address;
        @SerializedName("reservation_time") long reservationTime;
        @SerializedName("range") int range;
        @SerializedName("image_url") String imageUrl;
        @Internal @SerializedName("category") String category;
    }

    static final class Device {
        @SerializedName("id") long id;
        @SerializedName("credits") int credits;
        @SerializedName("task_completion_count") int taskCompletionCount;
        @SerializedName("invite_code") String inviteCode;
        @SerializedName("invited") boolean invited;
        @SerializedName("peanutlabs_user_id") String userId;
        @SerializedName("token") String token;
        /** The "device" object of the last register or update body. */
        transient JsonObject info;
        transient final List<Message> messages = new ArrayList<>();
        transient final Map<Long, TaskTransaction> transactions = new LinkedHashMap<>();
        transient final List<Reservation> reservations = new ArrayList<>();
    }

    static final class Message {
        @SerializedName("message_type") String messageType;
        @SerializedName("accepted") boolean accepted;
        @SerializedName("credits") int credits;
        @SerializedName("title") String title;
        @SerializedName("task_type") String taskType;
        @SerializedName("image_url") String imageUrl;
        @SerializedName("value") float value;
        @SerializedName("currency") String currency;
        @SerializedName("description") String description;
        @SerializedName("color_code") String colorCode;
    }

    static final class TaskTransaction {
        @SerializedName("id") long id;
        @SerializedName("task_id") long taskId;
        @SerializedName("state") String state;
        @SerializedName("started_at") String startedAt;
        @SerializedName("completed_at") String completedAt;
    }

    static final class Reservation {
        @SerializedName("id") long id;
        @SerializedName("state") String state;
        @SerializedName("reserved_at") String reservedAt;
        @SerializedName("provider") Provider provider;
        @SerializedName("gift_card") GiftCard giftCard;
        @SerializedName("code") String code;
    }

    static final class Seed {
        @SerializedName("invite_payout") int invitePayout;
        @SerializedName("invited_payout") int invitedPayout;
        @SerializedName("disclaimer") String disclaimer;
        @SerializedName("countries") List<Country> countries;
        @SerializedName("providers") List<Provider> providers;
        @SerializedName("tasks") List<Task> tasks;
    }

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);

    private final Seed seed;
    private final List<Device> devices = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId;

    /** Paths in the seed's URLs (starting with "/") are made to point at this server. */
    ApiState(Seed seed, String baseUrl) {
        this.seed = seed;
        for (Provider provider : seed.providers) {
            provider.imageUrl = local(baseUrl, provider.imageUrl);
            for (GiftCard card : provider.cards) {
                card.imageUrl = local(baseUrl, card.imageUrl);
                card.redeemUrl = local(baseUrl, card.redeemUrl);
            }
        }
        for (Task task : seed.tasks) {
            task.iconUrl = local(baseUrl, task.iconUrl);
            task.imageUrl = local(baseUrl, task.imageUrl);
            task.url = local(baseUrl, task.url);
            // The invite task pays what an accepted invite pays its inviter.
            if ("InviteTask".equals(task.taskableType)) {
                task.credits = seed.invitePayout;
            }
        }
    }

    private static String local(String baseUrl, String url) {
        return url != null && url.startsWith("/") ? baseUrl + url : url;
    }

    ///////////////////////////////////// DEVICES /////////////////////////////////////

    /** A known advertising id gets its device back under a new token; any other gets a new device. */
    Map<String, Object> register(JsonObject info) {
        String advertisingId = text(info, "advertising_id");
        Device device = null;
        for (Device known : devices) {
            if (!advertisingId.isEmpty() && advertisingId.equals(text(known.info, "advertising_id"))) {
                device = known;
            }
        }
        if (device == null) {
            device = new Device();
            device.id = devices.size() + 1;
            device.inviteCode = newInviteCode();
            device.userId = "user-" + device.id;
            devices.add(device);
        }
        device.info = info;
        device.token = newCode(32, "");
        return deviceAnswer(device);
    }

    Device authenticate(String token) {
        for (Device device : devices) {
            if (device.token.equals(token)) {
                return device;
            }
        }
        throw new ApiError(401, 101, "Missing or unknown device token");
    }

    Map<String, Object> device(Device device) {
        return deviceAnswer(device);
    }

    /** Keys in the update replace the stored ones; an answer to it carries no messages. */
    Map<String, Object> updateDevice(Device device, JsonObject info) {
        for (String key : info.keySet()) {
            device.info.add(key, info.get(key));
        }
        return answer("device", device);
    }

    /** An accepted invite code pays both sides and marks this device invited. */
    Map<String, Object> applyInviteCode(Device device, String inviteCode) {
        if (device.invited) {
            throw new ApiError(422, 110, "This device has already been invited");
        }
        if (inviteCode == null || inviteCode.trim().isEmpty()) {
            throw new ApiError(400, 100, "invite_code is missing");
        }
        Device inviter = null;
        for (Device known : devices) {
            if (known.inviteCode.equalsIgnoreCase(inviteCode.trim())) {
                inviter = known;
            }
        }
        if (inviter == null) {
            throw new ApiError(404, 111, "Unknown invite code");
        }
        if (inviter == device) {
            throw new ApiError(422, 112, "A device can't use its own invite code");
        }
        inviter.credits += seed.invitePayout;
        device.credits += seed.invitedPayout;
        device.invited = true;
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("credits", seed.invitedPayout);
        Map<String, Object> answer = answer("device", device);
        answer.put("transaction", transaction);
        return answer;
    }

    private Map<String, Object> deviceAnswer(Device device) {
        Map<String, Object> answer = answer("device", device);
        answer.put("invite_payout", seed.invitePayout);
        answer.put("invited_payout", seed.invitedPayout);
        answer.put("messages", takeMessages(device));
        return answer;
    }

    ///////////////////////////////////// TASKS /////////////////////////////////////

    /** The tasks of the category (all when none is given) this device has not completed. */
    Map<String, Object> tasks(Device device, String category) {
        List<Task> tasks = new ArrayList<>();
        for (Task task : seed.tasks) {
            TaskTransaction transaction = device.transactions.get(task.id);
            boolean completed = transaction != null && "completed".equals(transaction.state);
            if ((category == null || category.equals(task.category)) && !completed) {
                tasks.add(task);
            }
        }
        Map<String, Object> answer = answer("tasks", tasks);
        answer.put("device", device);
        answer.put("messages", takeMessages(device));
        return answer;
    }

    Map<String, Object> task(long id) {
        return answer("task", findTask(id));
    }

    /** Opens a task transaction; starting a started task answers its open transaction again. */
    Map<String, Object> startTask(Device device, long taskId) {
        Task task = findTask(taskId);
        if ("InviteTask".equals(task.taskableType)) {
            throw new ApiError(422, 120, "The invite task is completed by invite codes");
        }
        TaskTransaction transaction = device.transactions.get(taskId);
        if (transaction != null && "completed".equals(transaction.state)) {
            throw new ApiError(422, 121, "Task already completed");
        }
        if (transaction == null) {
            transaction = new TaskTransaction();
            transaction.id = ++lastId;
            transaction.taskId = taskId;
            transaction.state = "started";
            transaction.startedAt = now();
            device.transactions.put(taskId, transaction);
        }
        return answer("task_transaction", transaction);
    }

    /**
     * The app sends the task id where the path names a transaction (it never learns a transaction
     * id), so {id} is the task id and the device's transaction for that task is meant.
     */
    Map<String, Object> taskTransaction(Device device, long taskId) {
        TaskTransaction transaction = device.transactions.get(taskId);
        if (transaction == null) {
            throw new ApiError(404, 122, "Task " + taskId + " has not been started");
        }
        return answer("task_transaction", transaction);
    }

    /** Completing pays the task's credits and queues a "TaskTransaction" message. */
    Map<String, Object> completeTask(Device device, long taskId) {
        TaskTransaction transaction = (TaskTransaction) taskTransaction(device, taskId).get("task_transaction");
        if ("completed".equals(transaction.state)) {
            throw new ApiError(422, 121, "Task already completed");
        }
        Task task = findTask(taskId);
        transaction.state = "completed";
        transaction.completedAt = now();
        device.credits += task.credits;
        device.taskCompletionCount++;
        Message message = new Message();
        message.messageType = "TaskTransaction";
        message.accepted = true;
        message.credits = task.credits;
        message.title = task.title;
        message.taskType = task.taskableType;
        message.imageUrl = task.iconUrl;
        device.messages.add(message);
        return answer("task_transaction", transaction);
    }

    private Task findTask(long id) {
        for (Task task : seed.tasks) {
            if (task.id == id) {
                return task;
            }
        }
        throw new ApiError(404, 104, "No task " + id);
    }

    ///////////////////////////////////// GIFT CARDS /////////////////////////////////////

    /** Providers with their cards for the country; the first country when none is given. */
    Map<String, Object> giftCards(Device device, String countryCode) {
        Country current = seed.countries.get(0);
        if (countryCode != null && !countryCode.isEmpty()) {
            current = null;
            for (Country country : seed.countries) {
                if (country.code.equalsIgnoreCase(countryCode)) {
                    current = country;
                }
            }
            if (current == null) {
                throw new ApiError(404, 104, "No gift cards for country " + countryCode);
            }
        }
        List<Provider> providers = new ArrayList<>();
        for (Provider provider : seed.providers) {
            List<GiftCard> cards = new ArrayList<>();
            for (GiftCard card : provider.cards) {
                if (current.code.equals(card.countryCode)) {
                    cards.add(card);
                }
            }
            if (!cards.isEmpty()) {
                providers.add(provider.withCards(cards));
            }
        }
        Map<String, Object> answer = answer("countries", seed.countries);
        answer.put("current_country", current);
        answer.put("disclaimer", seed.disclaimer);
        answer.put("device", device);
        answer.put("messages", takeMessages(device));
        answer.put("providers", providers);
        return answer;
    }

    /** The device's reservations, newest first. */
    Map<String, Object> ownedCards(Device device) {
        List<Reservation> reservations = new ArrayList<>(device.reservations);
        Collections.reverse(reservations);
        Map<String, Object> answer = answer("device", device);
        answer.put("reservations", reservations);
        return answer;
    }

    /** A claim takes the card's credits at once and leaves a pending reservation. */
    Map<String, Object> claim(Device device, long cardId) {
        Provider provider = null;
        GiftCard card = null;
        for (Provider known : seed.providers) {
            for (GiftCard candidate : known.cards) {
                if (candidate.id == cardId) {
                    provider = known;
                    card = candidate;
                }
            }
        }
        if (card == null) {
            throw new ApiError(404, 130, "No gift card " + cardId);
        }
        if (card.codesCount == 0) {
            throw new ApiError(422, 131, "This gift card is out of stock");
        }
        if (device.credits < card.credits) {
            throw new ApiError(422, 132, "Not enough credits: " + card.title + " needs " + card.credits
                    + ", you have " + device.credits);
        }
        device.credits -= card.credits;
        Reservation reservation = new Reservation();
        reservation.id = ++lastId;
        reservation.state = "pending";
        reservation.reservedAt = now();
        reservation.provider = provider.withCards(null);
        reservation.giftCard = card;
        device.reservations.add(reservation);
        Map<String, Object> answer = answer("reservation", reservation);
        answer.put("device", device);
        return answer;
    }

    /**
     * Pending claims are decided first: accepted with a new code while the card has codes left,
     * else rejected and the credits given back; each decision queues a "GiftCardCodeReservation".
     * Then the queued messages are handed out, once.
     */
    private List<Message> takeMessages(Device device) {
        for (Reservation reservation : device.reservations) {
            if ("pending".equals(reservation.state)) {
                GiftCard card = reservation.giftCard;
                if (card.codesCount > 0) {
                    card.codesCount--;
                    reservation.state = "accepted";
                    reservation.code = newCode(12, "-");
                } else {
                    reservation.state = "rejected";
                    device.credits += card.credits;
                }
                Message message = new Message();
                message.messageType = "GiftCardCodeReservation";
                message.accepted = "accepted".equals(reservation.state);
                message.credits = card.credits;
                message.title = card.title;
                message.imageUrl = reservation.provider.imageUrl;
                message.value = card.value;
                message.currency = card.currency;
                message.description = card.description;
                message.colorCode = card.color;
                device.messages.add(message);
            }
        }
        List<Message> messages = new ArrayList<>(device.messages);
        device.messages.clear();
        return messages;
    }

    ///////////////////////////////////// TWITTER /////////////////////////////////////

    /** Answers user_id as followed when the header carries a signed OAuth token; nothing is kept. */
    Map<String, Object> twitterFollow(String authorization, String userId) {
        String token = null;
        // Any non-empty oauth_token passes as long as an oauth_signature is present; Twitter
        // itself verifies the signature and answers 401 with code 32 when it fails.
        if (authorization != null && authorization.startsWith("OAuth ")
                && authorization.contains("oauth_signature=")) {
            for (String part : authorization.substring(6).split(",")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("oauth_token")) {
                    token = pair[1].replace("\"", "");
                }
            }
        }
        if (token == null || token.isEmpty()) {
            throw new ApiError(401, 32, "Could not authenticate you.");
        }
        if (userId == null || !userId.matches("\\d+")) {
            throw new ApiError(404, 50, "User not found.");
        }
        // Only id, id_str and following are answered and no follow is recorded, whereas Twitter
        // answers the full user object and creates the friendship.
        Map<String, Object> user = answer("id", Long.parseLong(userId));
        user.put("id_str", userId);
        user.put("following", true);
        return user;
    }

    ///////////////////////////////////// HELPERS /////////////////////////////////////

    private static Map<String, Object> answer(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, value);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonPrimitive()
                ? object.get(key).getAsString() : "";
    }

    private static String now() {
        return TIMESTAMP.format(Instant.now());
    }

    private String newInviteCode() {
        while (true) {
            String code = newCode(6, "");
            boolean taken = false;
            for (Device device : devices) {
                taken |= device.inviteCode.equals(code);
            }
            if (!taken) {
                return code;
            }
        }
    }

    /** Random letters and digits, with the separator between groups of four. */
    private String newCode(int length, String separator) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i > 0 && i % 4 == 0) {
                code.append(separator);
            }
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }
}
