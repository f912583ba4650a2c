// Stand-in for MMKV (com.tencent.mmkv): a key-value store kept in one file under the app's
// files dir; Parcelable values are stored as the bytes of android.os.Parcel.marshall().
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {

    private static String rootDir;
    private static MMKV defaultInstance;

    /**
     * Each encode or clearAll rewrites this whole file through a ".tmp" copy and a rename, where
     * MMKV writes into a memory-mapped file. The layout is also this class's own: an entry count,
     * then each key as modified UTF-8 followed by its length-prefixed bytes.
     */
    private final File file;
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the storage root to files/mmkv and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (MMKV.class) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                defaultInstance = null;
            }
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    /** Stores the value's parcel bytes under key; a null value removes the key. */
    public synchronized boolean encode(String key, Parcelable value) {
        if (value == null) {
            values.remove(key);
        } else {
            Parcel parcel = Parcel.obtain();
            try {
                value.writeToParcel(parcel, 0);
                values.put(key, parcel.marshall());
            } finally {
                parcel.recycle();
            }
        }
        return save();
    }

    /** Rebuilds the value through tClass's CREATOR; null when the key is absent or unreadable. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = values.get(key);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator =
                    (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                values.put(key, bytes);
            }
        } catch (IOException e) {
            // A file that this layout cannot read leaves the store empty rather than partly
            // filled.
            values.clear();
        }
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
