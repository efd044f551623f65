/*
 * Notification record used both for JSON parsing through Gson and as the Room table's row. Gson
 * fills the fields by their serialized names, and the mime_type key becomes a Type through
 * NotificationTypeAdaper. The DAO stores Type.value text and reads it back through
 * TypeConverter.parseType. Both mappings turn unknown strings into Type.INVALID. Equality and
 * hashing use only id, date and read, so records differing only in title, text or links compare
 * equal.
 */
package com.alsabex.selfcare.data.model.notification;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.time.Instant;

import java.io.IOException;
import java.util.Objects;

public class NotificationModel2 {

    public static class InstantConverter {
    }

    public static class TypeConverter {

        /**
         * Maps stored type text back to a Type; the cases match each constant's value, so a round
         * trip through bind returns the same constant, and anything else, including INVALID's own
         * text, yields INVALID.
         */
        public Type parseType(String value) {
            Type type;
            switch(value) {
                case "text":
                    type = NotificationModel2.Type.TEXT;
                    break;
                case "data_warning":
                    type = NotificationModel2.Type.DATA_WARNING;
                    break;
                case "boost_added":
                    type = NotificationModel2.Type.BOOST_ADDED;
                    break;
                case "plan_data_changed":
                    type = NotificationModel2.Type.PLAN_DATA_CHANGED;
                    break;
                case "plan_sms_changed":
                    type = NotificationModel2.Type.PLAN_SMS_CHANGED;
                    break;
                case "plan_calls_changed":
                    type = NotificationModel2.Type.PLAN_CALLS_CHANGED;
                    break;
                case "bonus_data":
                    type = NotificationModel2.Type.BONUS_DATA;
                    break;
                case "auto_payment":
                    type = NotificationModel2.Type.AUTO_PAYMENT;
                    break;
                case "roam_warning":
                    type = NotificationModel2.Type.ROAM_WARNING;
                    break;
                case "plus_added":
                    type = NotificationModel2.Type.PLUS_ADDED;
                    break;
                case "plus_free_added":
                    type = NotificationModel2.Type.PLUS_FREE_ADDED;
                    break;
                case "plus_free_expire":
                    type = NotificationModel2.Type.PLUS_FREE_EXPIRE;
                    break;
                case "plus_removed":
                    type = NotificationModel2.Type.PLUS_REMOVED;
                    break;
                case "promotion":
                    type = NotificationModel2.Type.PROMOTION;
                    break;
                case "cap_roaming_data":
                    type = NotificationModel2.Type.CAP_ROAMING_DATA;
                    break;
                case "sphere_topup_success":
                    type = NotificationModel2.Type.SPHERE_TOPUP;
                    break;
                case "personal_info_updated":
                    type = NotificationModel2.Type.PERSONAL_INFO_UPDATED;
                    break;
                default:
                    type = NotificationModel2.Type.INVALID;
                    break;
            }
            return type;
        }
    }

    public static class NotificationTypeAdaper extends TypeAdapter {
        @Override
        public Object read(final JsonReader in) throws IOException {
            Type type;
            // When hasNext is false the token is not read, so the reader stays on it.
            if (in.hasNext()) {
                // Each known string maps to its constant, and an unrecognised string falls to
                // INVALID instead of failing the parse.
                switch (in.nextString()) {
                    case "bonus_data":
                        type = NotificationModel2.Type.BONUS_DATA;
                        break;
                    case "data_warning":
                        type = NotificationModel2.Type.DATA_WARNING;
                        break;
                    case "boost_added":
                        type = NotificationModel2.Type.BOOST_ADDED;
                        break;
                    case "plan_data_changed":
                        type = NotificationModel2.Type.PLAN_DATA_CHANGED;
                        break;
                    case "plan_sms_changed":
                        type = NotificationModel2.Type.PLAN_SMS_CHANGED;
                        break;
                    case "plan_calls_changed":
                        type = NotificationModel2.Type.PLAN_CALLS_CHANGED;
                        break;
                    case "auto_payment":
                        type = NotificationModel2.Type.AUTO_PAYMENT;
                        break;
                    case "roam_warning":
                        type = NotificationModel2.Type.ROAM_WARNING;
                        break;
                    case "personal_info_updated":
                        type = NotificationModel2.Type.PERSONAL_INFO_UPDATED;
                        break;
                    case "plus_added":
                        type = NotificationModel2.Type.PLUS_ADDED;
                        break;
                    case "plus_removed":
                        type = NotificationModel2.Type.PLUS_REMOVED;
                        break;
                    case "cap_roaming_data":
                        type = NotificationModel2.Type.CAP_ROAMING_DATA;
                        break;
                    case "text":
                        type = NotificationModel2.Type.TEXT;
                        break;
                    case "plus_free_added":
                        type = NotificationModel2.Type.PLUS_FREE_ADDED;
                        break;
                    case "plus_free_expire":
                        type = NotificationModel2.Type.PLUS_FREE_EXPIRE;
                        break;
                    case "promotion":
                        type = NotificationModel2.Type.PROMOTION;
                        break;
                    case "sphere_topup_success":
                        type = NotificationModel2.Type.SPHERE_TOPUP;
                        break;
                    default:
                        type = NotificationModel2.Type.INVALID;
                        break;
                }
            } else {
                type = NotificationModel2.Type.INVALID;
            }
            return type;
        }

        @Override
        public void write(final JsonWriter out, final Object value) throws IOException {
            Type type = (Type) value;
            if (type == null) {
                out.nullValue();
            } else {
                out.value(type.name());
            }
        }
    }

    /**
     * Notification kinds; each value is the JSON and column text, and INVALID stands for any
     * unrecognised type.
     */
    public enum Type {

        BONUS_DATA("bonus_data"),
        DATA_WARNING("data_warning"),
        BOOST_ADDED("boost_added"),
        PLAN_DATA_CHANGED("plan_data_changed"),
        PLAN_SMS_CHANGED("plan_sms_changed"),
        PLAN_CALLS_CHANGED("plan_calls_changed"),
        AUTO_PAYMENT("auto_payment"),
        ROAM_WARNING("roam_warning"),
        PERSONAL_INFO_UPDATED("personal_info_updated"),
        PLUS_ADDED("plus_added"),
        PLUS_REMOVED("plus_removed"),
        CAP_ROAMING_DATA("cap_roaming_data"),
        TEXT("text"),
        PLUS_FREE_ADDED("plus_free_added"),
        PLUS_FREE_EXPIRE("plus_free_expire"),
        PROMOTION("promotion"),
        SPHERE_TOPUP("sphere_topup_success"),
        INVALID("INVALID");

        /**
         * Text used in JSON and in the type column; for SPHERE_TOPUP it is sphere_topup_success.
         */
        public final String value;

        Type(String str) {
            this.value = str;
        }
    }

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * The DAO stores this as Instant.toString text and reads it back with Instant.parse.
     */
    @SerializedName("date")
    public Instant date;

    /**
     * The JSON key is mime_type while the table column is type.
     */
    @JsonAdapter(NotificationTypeAdaper.class)
    @SerializedName("mime_type")
    public Type type;

    /**
     * Stored as 1 or 0; markAllAsRead sets it to 1 on every unread row.
     */
    @SerializedName("read")
    public boolean read;

    @SerializedName("text")
    public String text;

    @SerializedName("image_preview")
    public String imagePreview;

    /**
     * JSON key image, table column image_url.
     */
    @SerializedName("image")
    public String imageUrl;

    @SerializedName("link")
    public String link;

    /**
     * Equal only to an object of exactly this class, not a subclass, with the same id, date and
     * read flag; title, type, text and links are ignored.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> cls = o.getClass();
            if (NotificationModel2.class == cls) {
                NotificationModel2 notificationModel2 = (NotificationModel2) o;
                if (this.read != notificationModel2.read || !this.id.equals(notificationModel2.id) || !Objects.equals(this.date, notificationModel2.date)) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, so equal records give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.date, Boolean.valueOf(this.read));
    }
}
