package app.store;

import com.calvofen.colorpuzzle.orm.UserProperty;
import com.calvofen.colorpuzzle.orm.UserPropertyCursor;

import h.a.d_2;
import h.a.g_2;

public final class UserPropertyInfo implements d_2<UserProperty> {

    public static final h.a.i.a<UserProperty> cursorFactory = new UserPropertyCursor.Factory();

    public static final Id idGetter = new Id();

    // Must be created before the properties below, which reference it.
    public static final UserPropertyInfo instance = new UserPropertyInfo();

    public static final g_2<UserProperty> idProperty = new g_2<>(
            instance,0,1,long.class,"id",true,"id",null,null);

    public static final g_2<UserProperty>videoTokenProperty = new g_2<>(
            instance,1,2,int.class,"videoToken");

    public static final g_2<UserProperty> bucketProperty = new g_2<>(
            instance,2,4,int.class,"bucket");
    public static final g_2<UserProperty> diamondProperty = new g_2<>(
            instance,3,5,int.class,"diamond");
    public static final g_2<UserProperty> goldProperty = new g_2<>(
            instance,4,6,int.class,"gold");
    public static final g_2<UserProperty> vipProperty = new g_2<>(
            instance,5,7,int.class,"vip");
    public static final g_2<UserProperty> coinsProperty = new g_2<>(
            instance,6,8,int.class,"coins");
    public static final g_2<UserProperty> hintProperty = new g_2<>(
            instance,7,3,int.class,"hint");

    public static final g_2<UserProperty> [] allProperties = new g_2[]{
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
    public Class<UserProperty> y() {
        return UserProperty.class;
    }

    @Override
    public int A() {
        return 2;
    }

    @Override
    public String C() {
        return "UserProperty";
    }

    @Override
    public g_2<UserProperty>[] x() {
        return allProperties;
    }

    @Override
    public h.a.i.a<UserProperty> z() {
        return cursorFactory;
    }

    @Override
    public h.a.i.b<UserProperty> B() {
        return idGetter;
    }

    public static final class Id implements h.a.i.b<UserProperty> {
    }

}
