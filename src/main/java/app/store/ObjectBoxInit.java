/*
 * Opens the app's single ObjectBox store by hand. It describes the UserProperty entity in a
 * ModelBuilder, serializes that model, registers UserPropertyInfo, and places the database in an
 * "objectbox" folder under the app's files directory. The opened store is kept in the static
 * boxStore field.
 */
package app.store;

import android.content.Context;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.exception.FileCorruptException;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;

public class ObjectBoxInit {

    public static BoxStore boxStore;

    /**
     * Synchronized and idempotent: a call returns early while the store is open, but a closed
     * store is built again from scratch.
     */
    public static synchronized void initBoxStore(Context context){
        if (boxStore != null && !boxStore.isClosed()) {
            return;
        }

        // Build Model...
        ModelBuilder modelBuilder = new ModelBuilder();
        // These ids must match UserPropertyInfo, with entity 2 and property ids such as hint = 3
        // and coins = 8, so the model and the entity info describe the same schema.
        modelBuilder.lastEntityId(2, 4627289336804017993L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        //model properties
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserProperty");
        // The last property id named here is 8, the highest of the property ids declared below.
        entityBuilder.id(2, 4627289336804017993L).lastPropertyId(8, 5553093236027351075L).flags(1);
        ModelBuilder.PropertyBuilder idPropertyBuilder = entityBuilder.property("id", 6);
        idPropertyBuilder.id(1, 3811990673239916472L);
        idPropertyBuilder.flags(1);
        entityBuilder.property("videoToken", 5).id(2, 3066384810925958940L);
        entityBuilder.property("bucket", 5).id(4, 4387151995645722968L);
        entityBuilder.property("diamond", 5).id(5, 1090108004026137669L);
        entityBuilder.property("gold", 5).id(6, 5456031381480373780L);
        entityBuilder.property("vip", 5).id(7, 6985752649285123314L);
        entityBuilder.property("coins", 5).id(8, 5553093236027351075L);
        // Properties are listed out of id order; ids, not positions, tie them to UserPropertyInfo,
        // where hint has ordinal 7 and id 3.
        entityBuilder.property("hint", 5).id(3, 241818431843469159L);
        entityBuilder.entityDone();

        // serialize the model
        byte[] modelBytes = modelBuilder.build();



        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(modelBytes);
        boxStoreBuilder.entity(UserPropertyInfo.instance);

        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Context may not be null");
        Object androidContext;
        try {
            // The Context methods are called through reflection, and any failure is rethrown as a
            // RuntimeException that wraps the cause.
            androidContext = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
        } catch (Exception ex) {
            throw new RuntimeException("context must be a valid Android Context", ex);
        }
        boxStoreBuilder.androidContext(androidContext);

        File filesDir;
        try {
            Method getFilesDir = applicationContext.getClass().getMethod("getFilesDir");
            filesDir = (File) getFilesDir.invoke(applicationContext);
            // A null files directory is retried exactly once, and the null check below rejects a
            // second null.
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
            // The result of mkdir is not used; this second exists check alone decides whether
            // creation failed.
            if (!baseDir.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + baseDir.getAbsolutePath());
            }
        }
        // An existing plain file with that name is rejected rather than replaced.
        if (!baseDir.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + baseDir.getAbsolutePath());
        }
        boxStoreBuilder.baseDirectory(baseDir);

        try {
            // If the newest commit is corrupt, one retry opens the previous commit, and a second
            // failure propagates to the caller.
            boxStore = boxStoreBuilder.build();
        } catch (FileCorruptException ex) {
            // retry once, opening the previous commit
            boxStoreBuilder.usePreviousCommit();
            boxStore = boxStoreBuilder.build();
        }
    }
}
