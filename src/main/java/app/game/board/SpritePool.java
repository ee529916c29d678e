/*
 * Sizes the grid as board size over cell size and keeps one slot per cell in a flat array, filled
 * row by row.
 */
package app.game.board;

/**
 * Which piece lies on which board cell. Cells are 1-based; (1, 1) is the grid's top-left cell.
 */
public class SpritePool {
    public float originX;
    public float originY;
    public float paddingX = 0;
    public float paddingY = 0;
    public int cols;
    public int rows;
    public GamePiece[] sprites;

    public SpritePool(BoardLayoutManager board) {
        BoardLayoutManager.Cell cell = board.cell;
        // Without a cell, or with a non-positive cell size, cols and rows stay 0 and the array is
        // empty, so occupyCell ignores every call.
        if (cell != null && cell.cellWidth > 0 && cell.cellHeight > 0) {
            // Example: a 640-wide board with 100-wide cells gives round(6.4) = 6 columns.
            cols = Math.round(board.boardWidth / cell.cellWidth);
            rows = Math.round(board.boardHeight / cell.cellHeight);
            originX = (board.boardBase.getWidth() - cell.cellWidth * cols) / 2.0f;
            originY = board.view.getHeight() / 2 - (cols == 0 ? 0 : (rows * cols / 2) / cols) * cell.cellHeight;
        }
        // Math.max keeps the array length from going negative.
        sprites = new GamePiece[Math.max(0, rows * cols)];
    }

    public void occupyCell(int col, int row, GamePiece p) {
        // Cells outside 1..cols or 1..rows are ignored instead of throwing.
        if (col < 1 || row < 1 || col > cols || row > rows) return;
        // Row-major index: in a 6-column grid, column 2 of row 3 is slot 2 * 6 + 1 = 13.
        sprites[(row - 1) * cols + (col - 1)] = p;
    }
}
