/*
 * Defines the Room database of conversations and messages at schema version 5, handed out as one
 * lazily built instance. Callers reach the DAO through database().chatDao(). Upgrades run 1→2, 2→3
 * and 4→5, and any start version with no registered path is rebuilt by the destructive fallback,
 * losing its rows.
 */
package com.bribeza.chat.data

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.bribeza.base.app.BaseApplication
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo

import androidx.room.migration.Migration

import BrateLin.ChatDao

@Database(entities = [ChatConversation::class, ChatMessageInfo::class],
          version = 5,
          exportSchema = false)
@TypeConverters(ChatItemConverter::class)
abstract class ChatDataBase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    companion object {

        /**
         * Volatile so a reference written inside the lock is seen by threads taking the unlocked
         * fast path in database().
         */
        @Volatile
        private var instance: ChatDataBase? = null

        /**
         * The empty default lets existing rows satisfy NOT NULL, and the index speeds lookups of
         * messages by conversation id.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE `t_chat_conversation` ADD COLUMN `conversation_group` TEXT NOT NULL DEFAULT ''")
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_t_chat_message_info_conversation_id` ON `t_chat_message_info` (`conversation_id`)")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE `t_chat_conversation` ADD COLUMN `gpt_model` TEXT NOT NULL DEFAULT 'GPT-3.5'")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Any failure is recorded and swallowed, so the upgrade finishes without the
                // column rather than aborting.
                try {
                    // 检查列是否存在
                    if (!columnExists(db, "chat_message_info", "photo_create_time")) {
                        db.execSQL(
                            "ALTER TABLE `chat_message_info` ADD COLUMN `photo_create_time` INTEGER NOT NULL DEFAULT 0")
                    }
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }



        fun columnExists(db: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
            try {
                val cursor =
                    db.query(SimpleSQLiteQuery("PRAGMA table_info($tableName)"), null)
                if (cursor.moveToFirst()) {
                    do {
                        if (cursor.getString(1) == columnName) {
                            // Closed here because the close below is skipped by this early return.
                            cursor.close()
                            return true
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        fun database(): ChatDataBase =
        instance ?: synchronized(this) {
            instance
            ?: Room.databaseBuilder(
                BaseApplication.appContext, ChatDataBase::class.java, "chat_database")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3,MIGRATION_4_5)
                .fallbackToDestructiveMigration()
                .build()
                .also {
                instance = it
            }

    }
}
}
