/*
 * Builds the SQLite open helper for the chat database. The delegate creates the chat_conversation
 * and chat_message_info tables plus Room's master table, and RoomOpenHelper checks the stored
 * identity hash against the one passed here whenever the file is opened. onOpen starts the
 * invalidation tracker, which watches both tables so observing queries run again after writes.
 * chatDao lazily builds one ChatDao_Impl per database. clearAllTables empties both tables in one
 * transaction, then checkpoints the WAL and vacuums.
 */
package com.bribeza.chat.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import BrateLin.ChatDao;
import BrateLin.ChatDao_Impl;

/**
 * The implementation Room looks up for ChatDataBase (Room's compiler would write it): the version 5
 * schema of the two tables ChatDao_Impl reads and writes.
 */
public final class ChatDataBase_Impl extends ChatDataBase {
    /**
     * volatile so that the unlocked first read in chatDao sees a fully built instance.
     */
    private volatile ChatDao chatDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Room compares this number with the version stored in the file to decide whether
        // migrations must run.
        final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The id is assigned by SQLite, while create_time and update_time may stay null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `role_id` TEXT NOT NULL, `create_time` INTEGER, `update_time` INTEGER)");
                // `from` needs its backticks because FROM is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL, `state` TEXT NOT NULL, `from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `recode_create_time` INTEGER, `recode_update_time` INTEGER, `photo_create_time` INTEGER NOT NULL)");
                // Indexes conversation_id, the column used to find one conversation's messages.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_info_conversation_id` ON `chat_message_info` (`conversation_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash that RoomOpenHelper compares on open
                // with the hash passed below. On a mismatch, Room throws instead of using the
                // file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'chat_database_v5')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Used when Room rebuilds the schema destructively; room_master_table is left in
                // place.
                db.execSQL("DROP TABLE IF EXISTS `chat_conversation`");
                db.execSQL("DROP TABLE IF EXISTS `chat_message_info`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Needed on every open so that writes to the tracked tables notify observers.
                internalInitInvalidationTracker(db);
            }
        };
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name)
                .callback(new RoomOpenHelper(config, delegate, "chat_database_v5", "chat_database_v5"))
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views; the two names are the tables whose writes notify
        // observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "chat_conversation", "chat_message_info");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction, so either both tables are emptied or neither is.
            beginTransaction();
            db.execSQL("DELETE FROM `chat_conversation`");
            db.execSQL("DELETE FROM `chat_message_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a failed delete. A full checkpoint writes the WAL back into the main
            // file before the VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // of the caller is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Lists the type-converter classes that ChatDao_Impl declares it needs.
        result.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
        return result;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, since this schema declares no auto-migration specs.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist for this schema.
        return Arrays.asList();
    }

    @Override
    public ChatDao chatDao() {
        // Fast path without locking once the DAO exists. The second null check under the lock
        // keeps two threads from building two instances.
        if (chatDao != null) {
            return chatDao;
        }
        synchronized (this) {
            if (chatDao == null) {
                chatDao = new ChatDao_Impl(this);
            }
            return chatDao;
        }
    }
}
