/*
 * Writes UserProperty objects into an ObjectBox store. The Factory builds one cursor for each
 * transaction's native cursor handle, and getId reports an object's id to the base Cursor. put
 * sends the seven int counters to the native cursor in two batched calls, then stores the returned
 * id back on the object.
 */
package com.calvofen.colorpuzzle.orm;

import app.store.UserPropertyInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserPropertyCursor extends Cursor<UserProperty> {

    public static final class Factory implements CursorFactory<UserProperty> {
        @Override
        public Cursor<UserProperty> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new UserPropertyCursor(tx, cursorHandle, boxStore);
        }
    }

    public UserPropertyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserPropertyInfo.instance, boxStore);
    }

    @Override
    protected long getId(UserProperty entity) {
        return entity.id;
    }

    @Override
    public long put(UserProperty entity) {
        // The first batch holds four properties and opens the put with PUT_FLAG_FIRST; its id
        // argument is 0 and its return value is not used.
        collect004000(cursor, 0, PUT_FLAG_FIRST,
                UserPropertyInfo.videoTokenProperty.id, entity.videoToken, UserPropertyInfo.hintProperty.id, entity.hint,
                UserPropertyInfo.bucketProperty.id, entity.bucket, UserPropertyInfo.diamondProperty.id, entity.diamond);
        // The second batch holds the other three properties, fills the fourth slot with 0, 0, and
        // closes the put; an entity.id of 0 makes the store assign a new id.
        long id = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                UserPropertyInfo.goldProperty.id, entity.gold, UserPropertyInfo.vipProperty.id, entity.vip,
                UserPropertyInfo.coinsProperty.id, entity.coins, 0, 0);
        // Once the id is written back, a later put of the same object updates its row instead of
        // adding another.
        entity.id = id;
        return id;
    }
}
