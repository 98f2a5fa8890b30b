/*
 * Stores and reads chat conversations and their messages in a Room database, using the
 * chat_conversation and chat_message_info tables. The constructor prepares the insert adapters and
 * the reusable update and delete statements. Each suspend method wraps its work in a Callable that
 * CoroutinesRoom.execute runs for the coroutine, inside a database transaction that commits only
 * when setTransactionSuccessful is reached. One ChatItemConverter instance is shared by every
 * binder and reader; it turns Date values into Long timestamps and message item lists into JSON
 * text, and back. getConversationsCombo reads a role's conversations first, then batch-loads their
 * messages through loadMessagesForConversations, keyed by conversation_id text, and pairs each
 * conversation with its list.
 */
package BrateLin;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.bribeza.chat.data.ChatItemConverter;
import com.bribeza.chat.data.entity.ChatConversation;
import com.bribeza.chat.data.entity.ChatConversationsCombo;
import com.bribeza.chat.data.entity.ChatMessageInfo;
import com.bribeza.chat.data.response.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Each instance is tied to one RoomDatabase; all adapters and statements below are bound to it
 * when the instance is built and are reused across calls.
 */
public final class ChatDao_Impl implements ChatDao {

    /**
     * The database that every query, transaction and prepared statement in this class runs
     * against.
     */
    private final RoomDatabase db;

    /**
     * The one converter used by both insert adapters and all cursor readers, so any change to its
     * formats affects stored and loaded rows alike.
     */
    private final ChatItemConverter converters = new ChatItemConverter();

    /**
     * Inserts conversation rows; the bind positions in its bind method must match the six column
     * names listed in its createQuery.
     */
    private final EntityInsertionAdapter<ChatConversation> conversationInsertionAdapter;

    /**
     * Inserts message rows; its nine placeholders are bound in the same order as the column list
     * in its createQuery.
     */
    private final EntityInsertionAdapter<ChatMessageInfo> messageInfoInsertionAdapter;

    /**
     * Like the other SharedSQLiteStatement fields below, this holds one compiled statement reused
     * across calls; each caller acquires it, binds arguments, executes and releases it.
     */
    private final SharedSQLiteStatement updateRoleIdStatement;

    private final SharedSQLiteStatement updateConversationNameStatement;

    private final SharedSQLiteStatement deleteConversationByRoleIdStatement;

    private final SharedSQLiteStatement updateMessageStateStatement;

    private final SharedSQLiteStatement updateMessageItemsStatement;

    private final SharedSQLiteStatement updatePhotoCreateTimeStatement;

    private final SharedSQLiteStatement deleteMessageByIdStatement;

    private final SharedSQLiteStatement deleteAllMessagesStatement;

    private final SharedSQLiteStatement deleteAllConversationsStatement;

    /**
     * Builds every adapter and statement when the instance is created; each createQuery only
     * supplies the SQL text the library compiles for that statement.
     */
    public ChatDao_Impl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.conversationInsertionAdapter = new EntityInsertionAdapter<ChatConversation>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ChatConversation entity) {
                // The id is bound as a plain long; nullif(?, 0) in the query turns an id of 0 into
                // NULL, so SQLite assigns a new row id, while any other id is inserted as given.
                statement.bindLong(1, entity.getId());
                // A null text field is stored as SQL NULL rather than as an empty string; the same
                // pattern repeats for each nullable column below.
                if (entity.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConversationId());
                }
                if (entity.getConversationName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getConversationName());
                }
                if (entity.getRoleId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoleId());
                }
                // Dates go through the converter, and a null Long coming back from it is stored as
                // NULL in create_time.
                final Long _tmp = converters.toTimestamp(entity.getCreateTime());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Long _tmp_1 = converters.toTimestamp(entity.getUpdateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // INSERT OR ABORT means a constraint conflict, such as an id that already exists,
                // aborts the statement and throws instead of replacing the existing row.
                return "INSERT OR ABORT INTO `chat_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.messageInfoInsertionAdapter = new EntityInsertionAdapter<ChatMessageInfo>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ChatMessageInfo entity) {
                // The same id-0 rule as the conversation adapter applies here through nullif in
                // this adapter's query.
                statement.bindLong(1, entity.getId());
                if (entity.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConversationId());
                }
                // The whole message item list is stored as one JSON text column; a null from
                // toJson stores NULL.
                final String _tmp = converters.toJson(entity.getMessageItems());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getState() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getState());
                }
                if (entity.getFrom() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFrom());
                }
                if (entity.getAnswerOfInput() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAnswerOfInput());
                }
                // The getter names differ from the column names recode_create_time and
                // recode_update_time; the column list in the query, not the getters, decides where
                // these values land.
                final Long _tmp_1 = converters.toTimestamp(entity.getRecordCreateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                final Long _tmp_2 = converters.toTimestamp(entity.getRecordUpdateTime());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
                // photoCreateTime is a primitive long, so it is always bound as a number and never
                // as NULL.
                statement.bindLong(9, entity.getPhotoCreateTime());
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `chat_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Argument 1 is the new role_id and argument 2 the old one; every conversation with the
        // old value is changed.
        this.updateRoleIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "UPDATE chat_conversation SET role_id = ? WHERE role_id = ?";
                return _query;
            }
        };
        // Argument 1 is the new name; argument 2 is matched against the conversation_id text, not
        // the numeric id.
        this.updateConversationNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "UPDATE chat_conversation SET conversation_name = ? WHERE conversation_id = ?";
                return _query;
            }
        };
        // Removes every conversation of one role; this statement does not touch rows in
        // chat_message_info.
        this.deleteConversationByRoleIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "DELETE FROM chat_conversation WHERE role_id = ?";
                return _query;
            }
        };
        // Messages are addressed by their numeric id here, while conversation updates match on
        // conversation_id text.
        this.updateMessageStateStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "UPDATE chat_message_info SET state = ? WHERE id = ?";
                return _query;
            }
        };
        // Replaces the whole JSON column of one message; argument 1 is the JSON text and argument
        // 2 the numeric id.
        this.updateMessageItemsStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "UPDATE chat_message_info SET message_items = ? WHERE id = ?";
                return _query;
            }
        };
        // Argument 1 is the new photo_create_time and argument 2 the numeric message id.
        this.updatePhotoCreateTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "UPDATE chat_message_info SET photo_create_time = ? WHERE id = ?";
                return _query;
            }
        };
        this.deleteMessageByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "DELETE FROM chat_message_info WHERE id = ?";
                return _query;
            }
        };
        // Empties the message table only; conversations are cleared by the separate statement that
        // follows.
        this.deleteAllMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "DELETE FROM chat_message_info";
                return _query;
            }
        };
        this.deleteAllConversationsStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                final String _query = "DELETE FROM chat_conversation";
                return _query;
            }
        };
    }

    /**
     * Fills the lists already held in coverageMap with the messages whose conversation_id equals
     * each key, appending rows in place and returning nothing. The values must be non-null lists.
     * A key with no matching rows keeps its list empty. It runs on the caller's thread inside
     * whatever transaction the caller has open, as getConversationsCombo does.
     */
    private void loadMessagesForConversations(
            @NonNull final androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>> coverageMap) {
        final Set<String> keySet = coverageMap.keySet();
        // No keys means no query is built or run at all.
        if (keySet.isEmpty()) {
            return;
        }
        // Too many keys for one query's bind parameters: load in chunks.
        if (coverageMap.size() > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and calls back for each one,
            // so every nested call stays at or under 999 keys and takes the single-query path
            // below. For example, 2,500 keys are served by several smaller queries rather than one
            // query with 2,500 parameters.
            RelationUtil.recursiveFetchArrayMap(coverageMap, true, (map) -> {
                loadMessagesChunk(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time` FROM `chat_message_info` WHERE `conversation_id` IN (");
        final int _inputSize = keySet.size();
        // appendPlaceholders writes one comma-separated question mark per key; with 3 keys the
        // clause becomes IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is exactly one bind argument per key and no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet iteration order starting at 1, because SQLite parameter indexes
        // are 1-based.
        for (String conversationId : keySet) {
            // A null key is bound as NULL, but conversation_id IN (NULL) matches no row in SQL, so
            // such a key would get no messages.
            if (conversationId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, conversationId);
            }
            _argIndex++;
        }
        // No cancellation signal is passed here; the query shares the caller's transaction and
        // thread.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversation_id");
            // If the result has no conversation_id column, no row can be matched to a list, so
            // every list is left as it is.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    tmpKey = null;
                } else {
                    tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with NULL conversation_id cannot belong to any key and are skipped.
                if (tmpKey != null) {
                    final ArrayList<ChatMessageInfo> _tmpRelation = coverageMap.get(tmpKey);
                    // A row whose key is not in the map is ignored instead of creating a new list.
                    if (_tmpRelation != null) {
                        final long _tmpId;
                        // The remaining columns are read by position, 0 to 8, which relies on the
                        // explicit column order in the SELECT above; reordering that list requires
                        // renumbering these reads.
                        _tmpId = _cursor.getLong(0);
                        final String _tmpConversationId;
                        if (_cursor.isNull(1)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(1);
                        }
                        final String _tmpMessageItems;
                        if (_cursor.isNull(2)) {
                            _tmpMessageItems = null;
                        } else {
                            _tmpMessageItems = _cursor.getString(2);
                        }
                        // The JSON text is turned back into a ChatItem list; a NULL column passes
                        // null to fromJson.
                        final ArrayList<ChatItem> _tmpMessageItems_1 = converters.fromJson(_tmpMessageItems);
                        final String _tmpState;
                        if (_cursor.isNull(3)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getString(3);
                        }
                        final String _tmpFrom;
                        if (_cursor.isNull(4)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(4);
                        }
                        final String _tmpAnswerOfInput;
                        if (_cursor.isNull(5)) {
                            _tmpAnswerOfInput = null;
                        } else {
                            _tmpAnswerOfInput = _cursor.getString(5);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(6)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(6);
                        }
                        // The stored Long, or null for a NULL column, is turned back into a Date
                        // by the converter.
                        final Date _tmpRecordCreateTime = converters.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(7)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(7);
                        }
                        final Date _tmpRecordUpdateTime = converters.toDate(_tmp_1);
                        final long _tmpPhotoCreateTime;
                        // photo_create_time is read as a primitive long, matching how the insert
                        // adapter binds it.
                        _tmpPhotoCreateTime = _cursor.getLong(8);
                        _tmpRelation.add(new ChatMessageInfo(_tmpId,_tmpConversationId,_tmpMessageItems_1,_tmpState,_tmpFrom,_tmpAnswerOfInput,_tmpRecordCreateTime,_tmpRecordUpdateTime,_tmpPhotoCreateTime));
                    }
                }
            }
        } finally {
            // The cursor is closed even when building a message throws.
            _cursor.close();
        }
    }

    /**
     * Reports no converter classes that must be supplied from outside, since this class builds its
     * own ChatItemConverter.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Lets the chunking callback pass each smaller map back into loadMessagesForConversations;
     * because each chunk is within the limit, that call takes the direct query path instead of
     * splitting again.
     */
    private Unit loadMessagesChunk(
            androidx.collection.ArrayMap chunk) {
        loadMessagesForConversations(chunk);
        return Unit.INSTANCE;
    }

    /**
     * Inserts one message and returns its row id; an id of 0 lets SQLite assign a new id. The true
     * flag runs the Callable on Room's transaction dispatcher, and the begin and end calls inside
     * bracket the insert itself.
     */
    @Override
    public Object saveMessage(final ChatMessageInfo message,
            final kotlin.coroutines.Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    final Long _result = messageInfoInsertionAdapter.insertAndReturnId(message);
                    // Success is marked only after the insert returns; if the insert throws, this
                    // call is skipped and endTransaction rolls the insert back.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns one role's conversations, oldest create_time first, with NULL create_time rows first
     * because SQLite sorts NULL lowest. A null roleId binds NULL, and role_id = NULL matches
     * nothing, so the result is then empty.
     */
    @Override
    public Object getConversations(final String roleId,
            final kotlin.coroutines.Continuation<? super List<ChatConversation>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
        // The query is acquired before the coroutine runs and released in the Callable's finally
        // block, so it must not be reused after this call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roleId);
        }
        // The signal is handed to execute so that cancelling the coroutine can cancel the work.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<ChatConversation>>() {
            @Override
            @NonNull
            public List<ChatConversation> call() throws Exception {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                    try {
                        // Columns are found by name because of SELECT *; OrThrow throws if the
                        // table lacks a column instead of reading the wrong one.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                        final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
                        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                        // The result list is sized to the cursor's row count up front.
                        final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatConversation _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpConversationId;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpConversationId = null;
                            } else {
                                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            final String _tmpConversationName;
                            if (_cursor.isNull(_cursorIndexOfConversationName)) {
                                _tmpConversationName = null;
                            } else {
                                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                            }
                            final String _tmpRoleId;
                            if (_cursor.isNull(_cursorIndexOfRoleId)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                            }
                            final Date _tmpCreateTime = converters.toDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                            }
                            final Date _tmpUpdateTime = converters.toDate(_tmp_1);
                            _item = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
                            _result.add(_item);
                        }
                        // Even this read marks the transaction successful, so endTransaction
                        // commits instead of rolling back.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the query released even if mapping a row
                        // throws; the transaction is then ended by the outer finally block.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts one conversation and returns its row id, following the same transaction pattern as
     * saveMessage.
     */
    @Override
    public Object saveConversationRecord(final ChatConversation conversation,
            final kotlin.coroutines.Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    final Long _result = conversationInsertionAdapter.insertAndReturnId(conversation);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Sets the state text of one message by numeric id and returns the number of rows changed,
     * which is 0 when no row has that id.
     */
    @Override
    public Object updateState(final long id, final String state,
            final kotlin.coroutines.Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                // Arguments are bound before the transaction starts; the release in the outer
                // finally block returns the shared statement for the next caller even when the
                // update throws.
                final SupportSQLiteStatement _stmt = updateMessageStateStatement.acquire();
                int _argIndex = 1;
                if (state == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, state);
                }
                // Argument 2 is the id in the WHERE clause; argument 1 is the new state, which may
                // be NULL.
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateMessageStateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns each conversation of a role with the messages whose conversation_id matches. It
     * makes two passes over one cursor, with the message lookup in between, all inside one
     * transaction, so conversations and messages are read from the same database state.
     */
    @Override
    public Object getConversationsCombo(final String roleId,
            final kotlin.coroutines.Continuation<? super List<ChatConversationsCombo>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roleId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<ChatConversationsCombo>>() {
            @Override
            @NonNull
            public List<ChatConversationsCombo> call() throws Exception {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                        final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
                        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                        // Maps each conversation_id to the list that will hold its messages; a key
                        // is added once, so conversations sharing a conversation_id end up sharing
                        // the same list object.
                        final androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>> _collectionMessages = new androidx.collection.ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            // A conversation with NULL conversation_id adds no key, so the message
                            // query never asks for it.
                            if (_tmpKey != null) {
                                if (!_collectionMessages.containsKey(_tmpKey)) {
                                    _collectionMessages.put(_tmpKey, new ArrayList<ChatMessageInfo>());
                                }
                            }
                        }
                        // Moves back to before the first row so the second loop starts again at
                        // row 0; without this the second loop would see no rows.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map before any combo is built, using one query
                        // or chunked queries.
                        loadMessagesForConversations(_collectionMessages);
                        final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatConversationsCombo _item;
                            final ChatConversation _tmpConversation;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpConversationId;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpConversationId = null;
                            } else {
                                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            final String _tmpConversationName;
                            if (_cursor.isNull(_cursorIndexOfConversationName)) {
                                _tmpConversationName = null;
                            } else {
                                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                            }
                            final String _tmpRoleId;
                            if (_cursor.isNull(_cursorIndexOfRoleId)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                            }
                            final Date _tmpCreateTime = converters.toDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                            }
                            final Date _tmpUpdateTime = converters.toDate(_tmp_1);
                            // The conversation is rebuilt field by field here in the same way
                            // getConversations does it.
                            _tmpConversation = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
                            ArrayList<ChatMessageInfo> _tmpMessagesCollection;
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            // A non-null key always has a list from the first pass; a NULL
                            // conversation_id gets a fresh empty list. For rows A with c1 and B
                            // with NULL, A gets the loaded c1 list and B gets an empty one, so no
                            // combo holds a null list.
                            if (_tmpKey_1 != null) {
                                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
                            } else {
                                _tmpMessagesCollection = new ArrayList<ChatMessageInfo>();
                            }
                            _item = new ChatConversationsCombo(_tmpConversation,_tmpMessagesCollection);
                            _result.add(_item);
                        }
                        // Success is marked only after both passes and the message load have
                        // finished, so the commit covers the whole read.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Replaces the message_items of one message with the JSON form of messageItems and returns the
     * number of rows changed; the whole stored list is rewritten, not appended to.
     */
    @Override
    public Object saveChatItems(final long id,
            final ArrayList<ChatItem> messageItems,
            final kotlin.coroutines.Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateMessageItemsStatement.acquire();
                int _argIndex = 1;
                // The list is turned into JSON once, before binding; a null result stores NULL.
                final String _tmp = converters.toJson(messageItems);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateMessageItemsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Renames the conversations whose conversation_id text matches and returns how many rows were
     * renamed.
     */
    @Override
    public Object updateTitle(final String conversationId, final String title,
            final kotlin.coroutines.Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateConversationNameStatement.acquire();
                // Both values are bound with bindString and no null branch, unlike the other
                // methods here, so callers pass non-null strings.
                _stmt.bindString(1, title);
                _stmt.bindString(2, conversationId);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateConversationNameStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes one message by numeric id and returns the number of rows deleted, which is 0 when no
     * row has that id.
     */
    @Override
    public Object deleteMessage(final long id,
            final kotlin.coroutines.Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                // The same acquire, bind, transaction and release order as updateState keeps the
                // shared statement balanced when the delete fails.
                final SupportSQLiteStatement _stmt = deleteMessageByIdStatement.acquire();
                _stmt.bindLong(1, id);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteMessageByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
