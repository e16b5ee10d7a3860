package LanviVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Stored progress on the phone's record store. Records 1, 2 and 3 hold, as text, the values
 * record that marks a seeded store, the highest unlocked level and the high score.
 */
public class database {

    private static final int VALUES = 1;
    private static final int LEVEL = 2;
    private static final int SCORE = 3;
    private RecordStore store;

    database() {
        try {
            store = RecordStore.openRecordStore("LanviVio", true);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /** 0 while nothing has been stored. */
    int READ_db() {
        return read(VALUES);
    }

    int READ_LEVEL() {
        return read(LEVEL);
    }

    int READ_Score() {
        return read(SCORE);
    }

    /** The INSERT calls add the records in the order VALUES, LEVEL, SCORE. */
    void INSERT_db(String value) {
        add(value);
    }

    void INSERT_LEVEL(String value) {
        add(value);
    }

    void INSERT_Score(String value) {
        add(value);
    }

    void Updat_Level(String value) {
        set(LEVEL, value);
    }

    void Updat_Score(String value) {
        set(SCORE, value);
    }

    private int read(int id) {
        try {
            return Integer.parseInt(new String(store.getRecord(id)));
        } catch (RecordStoreException e) {
            return 0;
        }
    }

    private void add(String value) {
        byte[] data = value.getBytes();
        try {
            store.addRecord(data, 0, data.length);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    private void set(int id, String value) {
        byte[] data = value.getBytes();
        try {
            store.setRecord(id, data, 0, data.length);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
}
