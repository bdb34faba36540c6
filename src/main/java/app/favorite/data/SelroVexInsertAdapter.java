package app.favorite.data;

import entity.SongBookEntity;
import u4.s_2;

/**
 * Column positions 1 to 6 follow the order of the INSERT column list. A row with the same key is
 * replaced, not rejected.
 */
public final class SelroVexInsertAdapter extends u4.h_2 {
    public SelroVexInsertAdapter(s_2 db) {
        super(db, 1);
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
        // count and status are bound as integers at positions 5 and 6. The value comes first and
        // the index second, the reverse of m().
        statement.x(selroVex.count, 5);
        statement.x(selroVex.status, 6);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `youtube_song_book` (`id`,`user_id`,`image`,`name`,`count`,`status`) VALUES (?,?,?,?,?,?)";
    }
}
