package app.game.board.data.mapper;

/**
 * Stored value of a state or type; AppUtils.fromStoredType reads it back (3 -> 2 -> 3).
 */
public class TypeMapper {

    public static int map(int value) {
        return value - 1;
    }
}
