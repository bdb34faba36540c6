package app.favorite.data;

import entity.SongBookEntity;
import u4.s_2;

/**
 * Positions 1 to 6 set the new values, and positions 7 and 8 pick the row by its old key. Both are
 * taken from the same entity, so the key cannot be changed this way.
 */
public final class SelroVexUpdateAdapter extends u4.h_2 {
    public SelroVexUpdateAdapter(s_2 db) {
        super(db, 0);
    }

    public final void e(a5.f_2 statement, Object item) {
        SongBookEntity selroVex = (SongBookEntity) item;
        String id = selroVex.id;
        if(id == null) {
            statement.f0(1);
        }
        else {
            statement.m(1, id);
        }
        String userId = selroVex.user_id;
        if(userId == null) {
            statement.f0(2);
        }
        else {
            statement.m(2, userId);
        }
        String image = selroVex.image;
        if(image == null) {
            statement.f0(3);
        }
        else {
            statement.m(3, image);
        }
        String name = selroVex.name;
        if(name == null) {
            statement.f0(4);
        }
        else {
            statement.m(4, name);
        }
        statement.x(selroVex.count, 5);
        statement.x(selroVex.status, 6);
        // Key columns for the WHERE clause
        String whereId = selroVex.id;
        if(whereId == null) {
            statement.f0(7);
        }
        else {
            statement.m(7, whereId);
        }
        String whereUserId = selroVex.user_id;
        if(whereUserId == null) {
            statement.f0(8);
        }
        else {
            statement.m(8, whereUserId);
        }
    }

    @Override
    public final String c() {
        // OR ABORT makes a constraint violation fail the statement instead of replacing another
        // row.
        return "UPDATE OR ABORT `youtube_song_book` SET `id` = ?,`user_id` = ?,`image` = ?,`name` = ?,`count` = ?,`status` = ? WHERE `id` = ? AND `user_id` = ?";
    }
}
