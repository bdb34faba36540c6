package app.favorite.data;

import u4.s_2;
import u4.z_2;

public final class SelroVexDeleteByIdQuery extends z_2 {
    public SelroVexDeleteByIdQuery(s_2 db) {
        super(db);
    }

    @Override
    public final String c() {
        // Parameters are ordered user_id, id.
        return "DELETE FROM youtube_song_book where user_id = ? AND id = ?";
    }
}
