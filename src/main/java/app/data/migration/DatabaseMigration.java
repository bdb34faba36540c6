package app.data.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's automatic migration from version 1, which held only the search history, to
 * version 2, which adds the YouTube song books.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Composite key (id, user_id): a user can hold each song book once. IF NOT EXISTS lets an
        // existing table pass.
        db.execSQL("CREATE TABLE IF NOT EXISTS `youtube_song_book` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`, `user_id`))");
    }
}
