package app.favorite.data;

import u4.s_2;
import u4.z_2;

public final class SelroVexRenameQuery extends z_2 {
    public SelroVexRenameQuery(s_2 db) {
        super(db);
    }

    @Override
    public final String c() {
        // Parameters are ordered name, user_id, id.
        return "UPDATE youtube_song_book SET name = ? where user_id = ? AND id = ?";
    }
}
