package app.core.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import encoding.DataEncoder;

import app.handler.KeyedHandlerMap;

import java.io.IOException;
import java.util.Objects;

import listener.UpdateListener;

import model.ShopOwner;
import model.TextEncoding;

import persistence.EventStore;

import platform.VersionComponent;

import serialization.ReportJsonReader;

import text.TextUtil;

/**
 * One class serves several unrelated single-method interfaces, and each public instance is used
 * for only one of them.
 */
public final class AdapterSingletons implements KeyedHandlerMap.KeyCallback, EventStore.Operation, VersionComponent.Extractor, ReportJsonReader.ElementParser {
    public static final AdapterSingletons callbackInstance = new AdapterSingletons();
    public static final AdapterSingletons jsonAdapterInstance = new AdapterSingletons();
    public static final AdapterSingletons extractorInstance = new AdapterSingletons();
    public static final AdapterSingletons cursorInstance = new AdapterSingletons();

    @Override
    public void onResult(Object obj) {
        ((UpdateListener) obj).onUpdate();
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder dataEncoder = ReportJsonReader.DATA_ENCODER;
        reader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (reader.hasNext()) {
            switch (androidx.fragment.app.a_2.a(reader)) {
                case "name":
                    {
                        name = reader.nextString();
                        // This fails with "Null name" rather than later reporting "Missing
                        // required properties".
                        Objects.requireNonNull(name, "Null name");
                        continue;
                    }
                case "size":
                    size = reader.nextLong();
                    continue;
                case "uuid":
                    {
                        // Flag 2 is Base64.NO_WRAP, so the text holds no line breaks. The decoded
                        // bytes are then read as text in the default charset.
                        byte[] uuidBytes = Base64.decode(reader.nextString(), 2);
                        uuid = new String(uuidBytes, TextEncoding.DEFAULT_CHARSET);
                        continue;
                    }
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // Collects every missing field before throwing. For example, with no size and no name the
        // message is "Missing required properties: size name". A missing uuid is allowed and stays
        // null.
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = TextUtil.concat(missing, " size");
        }
        if (name == null) {
            missing = TextUtil.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(TextUtil.concat("Missing required properties:", missing));
        }
        return new ShopOwner(baseAddress, size, name, uuid, null);
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24. On older devices, or with no
        // ApplicationInfo, this returns an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public Object apply(Object obj) {
        // Moves the cursor one row forward. It yields false once the rows are used up.
        return ((Cursor) obj).moveToNext();
    }
}
