package app.store;

import android.content.Context;

import f.m.a.k0.c_2;

import h.a.e_2;

import io.objectbox.BoxStore;
import io.objectbox.exception.FileCorruptException;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.util.Objects;

public class ObjectBoxInit {

    public static BoxStore boxStore;

    public static void initBoxStore(Context context){

        // Build Model...
        e_2 modelBuilder = new e_2();
        Integer entityId = modelBuilder.c = 2;
        Long entityUid = modelBuilder.d = 4627289336804017993L;
        Integer zeroId = modelBuilder.e = 0;
        Long zeroUid = modelBuilder.f_4 = 0L;
        modelBuilder.g = zeroId;
        modelBuilder.h = zeroUid;

        //model properties
        e_2.a entityBuilder = modelBuilder.new a("UserProperty");
        entityBuilder.b();
        entityBuilder.d = entityId;
        entityBuilder.e = entityUid;
        entityBuilder.b();
        entityBuilder.g = 8;
        entityBuilder.h = 5553093236027351075L;
        entityBuilder.f_4 = 1;
        e_2.b idPropertyBuilder = entityBuilder.c("id", 6);
        idPropertyBuilder.b(1, 3811990673239916472L);
        idPropertyBuilder.a();
        idPropertyBuilder.f = 1;
        entityBuilder.c("videoToken", 5).b(2, 3066384810925958940L);
        entityBuilder.c("bucket", 5).b(4, 4387151995645722968L);
        entityBuilder.c("diamond", 5).b(5, 1090108004026137669L);
        entityBuilder.c("gold", 5).b(6, 5456031381480373780L);
        entityBuilder.c("vip", 5).b(7, 6985752649285123314L);
        entityBuilder.c("coins", 5).b(8, 5553093236027351075L);
        entityBuilder.c("hint", 5).b(3, 241818431843469159L);
        entityBuilder.b();
        entityBuilder.a();
        entityBuilder.j = true;

        // serialize the entity
        int nameOffset = modelBuilder.a.j(entityBuilder.a);
        int propertiesOffset = modelBuilder.a(entityBuilder.b);
        int relationsOffset;
        if (entityBuilder.c.isEmpty()) {
            relationsOffset = 0;
        } else {
            relationsOffset = modelBuilder.a(entityBuilder.c);
        }
        modelBuilder.a.s(7);
        modelBuilder.a.f(1, nameOffset, 0);
        modelBuilder.a.f(2, propertiesOffset, 0);
        if (relationsOffset != 0) {
            modelBuilder.a.f(4, relationsOffset, 0);
        }
        Integer id = entityBuilder.d;
        if (id != null && entityBuilder.e != null) {
            int idOffset = c_2.X(modelBuilder.a, id.intValue(), entityBuilder.e);
            modelBuilder.a.i(0, idOffset, 0);
        }
        Integer lastPropertyId = entityBuilder.g;
        if (lastPropertyId != null) {
            int lastPropertyOffset = c_2.X(modelBuilder.a, lastPropertyId.intValue(), entityBuilder.h);
            modelBuilder.a.i(3, lastPropertyOffset, 0);
        }
        Integer flags = entityBuilder.f_4;
        if (flags != null) {
            modelBuilder.a.c(5, flags.intValue(), 0);
        }
        modelBuilder.b.add(modelBuilder.a.k());

        // serialize the model
        int modelNameOffset = modelBuilder.a.j("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        modelBuilder.a.s(9);
        modelBuilder.a.f(1, modelNameOffset, 0);
        modelBuilder.a.c(0, 2, 0);
        modelBuilder.a.d(2, 1L, 0L);
        modelBuilder.a.f(3, entitiesOffset, 0);
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            int lastEntityOffset = c_2.X(modelBuilder.a, lastEntityId.intValue(), modelBuilder.d);
            modelBuilder.a.i(4, lastEntityOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int lastIndexOffset = c_2.X(modelBuilder.a, lastIndexId.intValue(), modelBuilder.f_4);
            modelBuilder.a.i(5, lastIndexOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            int lastRelationOffset = c_2.X(modelBuilder.a, lastRelationId.intValue(), modelBuilder.h);
            modelBuilder.a.i(7, lastRelationOffset, 0);
        }
        int modelOffset = modelBuilder.a.k();
        h.a.h.b bufferBuilder = modelBuilder.a;
        bufferBuilder.p(bufferBuilder.c, 4);
        bufferBuilder.e(modelOffset);
        ((Buffer) bufferBuilder.a).position(bufferBuilder.b_4);
        bufferBuilder.g = true;

        byte[] modelBytes = modelBuilder.a.r();



        h.a.c_2 boxStoreBuilder = new h.a.c_2(modelBytes);
        boxStoreBuilder.g.add(UserPropertyInfo.instance);

        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Context may not be null");
        Object androidContext;
        try {
            androidContext = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
        } catch (Exception ex) {
            throw new RuntimeException("context must be a valid Android Context", ex);
        }
        boxStoreBuilder.e = androidContext;

        File filesDir;
        try {
            Method getFilesDir = applicationContext.getClass().getMethod("getFilesDir");
            filesDir = (File) getFilesDir.invoke(applicationContext);
            if (filesDir == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                filesDir = (File) getFilesDir.invoke(applicationContext);
            }
        } catch (Exception ex) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                    ex);
        }
        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        if (!filesDir.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        File baseDir = new File(filesDir, "objectbox");
        if (!baseDir.exists()) {
            baseDir.mkdir();
            if (!baseDir.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + baseDir.getAbsolutePath());
            }
        }
        if (!baseDir.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + baseDir.getAbsolutePath());
        }
        boxStoreBuilder.c = baseDir;

        try {
            boxStore = boxStoreBuilder.a();
        } catch (FileCorruptException ex) {
            // retry once, allowing corrupt files to be deleted
            boxStoreBuilder.f = true;
            boxStore = boxStoreBuilder.a();
        }
    }
}
