/*
 * Describes the UserProperty entity to ObjectBox: its id and name, its eight Property columns, the
 * cursor factory and how to read an object's id. The values mirror the model that ObjectBoxInit
 * builds, and ObjectBoxInit registers the shared instance with its BoxStoreBuilder.
 */
package app.store;

import com.calvofen.colorpuzzle.orm.UserProperty;
import com.calvofen.colorpuzzle.orm.UserPropertyCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserPropertyInfo implements EntityInfo<UserProperty> {

    public static final CursorFactory<UserProperty> cursorFactory = new UserPropertyCursor.Factory();

    public static final Id idGetter = new Id();

    // Must be created before the properties below, which reference it.
    public static final UserPropertyInfo instance = new UserPropertyInfo();

    /**
     * The second argument is the position in allProperties and the third is the model property id.
     * Here id has position 0 and id 1, which matches the id property in ObjectBoxInit.
     */
    public static final Property<UserProperty> idProperty = new Property<>(
            instance,0,1,long.class,"id",true,"id",null,null);

    public static final Property<UserProperty>videoTokenProperty = new Property<>(
            instance,1,2,int.class,"videoToken");

    public static final Property<UserProperty> bucketProperty = new Property<>(
            instance,2,4,int.class,"bucket");
    public static final Property<UserProperty> diamondProperty = new Property<>(
            instance,3,5,int.class,"diamond");
    public static final Property<UserProperty> goldProperty = new Property<>(
            instance,4,6,int.class,"gold");
    public static final Property<UserProperty> vipProperty = new Property<>(
            instance,5,7,int.class,"vip");
    public static final Property<UserProperty> coinsProperty = new Property<>(
            instance,6,8,int.class,"coins");
    /**
     * hint has position 7 but id 3, as in the model; ids are not positions, and bucket, for
     * example, has position 2 with id 4.
     */
    public static final Property<UserProperty> hintProperty = new Property<>(
            instance,7,3,int.class,"hint");

    /**
     * The array order must follow the positions given above, because the array is returned as the
     * full column list.
     */
    public static final Property<UserProperty> [] allProperties = new Property[]{
            idProperty,
            videoTokenProperty,
            bucketProperty,
            diamondProperty,
            goldProperty,
            vipProperty,
            coinsProperty,
            hintProperty
    };

    @Override
    public Class<UserProperty> getEntityClass() {
        return UserProperty.class;
    }

    @Override
    public int getEntityId() {
        // Must equal the entity id 2 that ObjectBoxInit passes to the model builder.
        return 2;
    }

    @Override
    public String getEntityName() {
        return "UserProperty";
    }

    @Override
    public Property<UserProperty>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<UserProperty> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<UserProperty> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        // Same as the entity name, which matches the name given to the model builder.
        return "UserProperty";
    }

    @Override
    public Property<UserProperty> getIdProperty() {
        return idProperty;
    }

    public static final class Id implements IdGetter<UserProperty> {
        @Override
        public long getId(UserProperty entity) {
            // Reads the field directly from another package, so UserProperty.id must stay public.
            return entity.id;
        }
    }

}
