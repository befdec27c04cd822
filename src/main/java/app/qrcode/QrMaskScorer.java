/*
 * Scores a QR module matrix for mask selection, with dark modules stored as 1 in a byte grid read
 * through getGrid, getRows and getColumns. Each penalty method scans the grid by itself and
 * returns points. totalPenalty adds only the horizontal and vertical run penalties, while the
 * block, finder and balance penalties are called separately. maskApplies tells whether a mask
 * pattern applies to the module at column x and row y.
 */
package app.qrcode;

final class QrMaskScorer {
    static int totalPenalty(ModuleMatrix matrix) {
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    // Runs of five or more same-valued modules in a row or column
    private static int runPenalty(ModuleMatrix matrix, boolean horizontal) {
        int outer = horizontal ? matrix.getRows() : matrix.getColumns();
        int inner = horizontal ? matrix.getColumns() : matrix.getRows();
        byte[][] grid = matrix.getGrid();
        int penalty = 0;

        for (int line = 0; line < outer; line++) {
            // -1 differs from 0 and 1, so the first module of each line starts a new run.
            byte prev = -1;
            int run = 0;
            for (int pos = 0; pos < inner; pos++) {
                byte bit = horizontal ? grid[line][pos] : grid[pos][line];
                if (bit == prev) {
                    run++;
                    continue;
                }
                if (run >= 5) {
                    // A run of n modules with n at least 5 scores n - 2: five give 3, seven give
                    // 5.
                    penalty += run - 2;
                }
                run = 1;
                prev = bit;
            }
            // Scores a run that reaches the end of the line, which the inner loop never closes.
            if (run >= 5) {
                penalty += run - 2;
            }
        }

        return penalty;
    }

    // 2x2 blocks of same-valued modules
    static int blockPenalty(ModuleMatrix matrix) {
        byte[][] grid = matrix.getGrid();
        int columns = matrix.getColumns();
        int rows = matrix.getRows();
        int count = 0;

        // Overlapping squares each count: a 3x3 area of one value holds four 2x2 squares, so it
        // scores 12.
        for (int y = 0; y < rows - 1; y++) {
            byte[] row = grid[y];
            for (int x = 0; x < columns - 1; x++) {
                byte value = row[x];
                if (value == row[x + 1]) {
                    byte[] next = grid[y + 1];
                    if (value == next[x] && value == next[x + 1]) {
                        count++;
                    }
                }
            }
        }

        return count * 3;
    }

    // 1-0-1-1-1-0-1 patterns with a clear stretch of four modules on either side
    static int finderPenalty(ModuleMatrix matrix) {
        byte[][] grid = matrix.getGrid();
        int columns = matrix.getColumns();
        int rows = matrix.getRows();
        int count = 0;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                byte[] row = grid[y];
                // Needs seven modules from x. isRangeClearRow clips its range to the row, so a
                // stretch lying partly or wholly outside the grid counts as clear and a pattern at
                // the edge scores.
                if (x + 6 < columns
                    && row[x] == 1
                    && row[x + 1] == 0
                    && row[x + 2] == 1
                    && row[x + 3] == 1
                    && row[x + 4] == 1
                    && row[x + 5] == 0
                    && row[x + 6] == 1
                    && (isRangeClearRow(row, x - 4, x) || isRangeClearRow(row, x + 7, x + 11))) {
                    count++;
                }

                if (y + 6 < rows
                    && grid[y][x] == 1
                    && grid[y + 1][x] == 0
                    && grid[y + 2][x] == 1
                    && grid[y + 3][x] == 1
                    && grid[y + 4][x] == 1
                    && grid[y + 5][x] == 0
                    && grid[y + 6][x] == 1
                    && (isRangeClearColumn(grid, x, y - 4, y) || isRangeClearColumn(grid, x, y + 7, y + 11))) {
                    count++;
                }
            }
        }

        return count * 40;
    }

    // Deviation of the dark-module share from one half
    static int balancePenalty(ModuleMatrix matrix) {
        byte[][] grid = matrix.getGrid();
        int columns = matrix.getColumns();
        int rows = matrix.getRows();
        int dark = 0;

        for (int y = 0; y < rows; y++) {
            byte[] row = grid[y];
            for (int x = 0; x < columns; x++) {
                if (row[x] == 1) {
                    dark++;
                }
            }
        }

        int total = matrix.getRows() * matrix.getColumns();
        // 2*dark - total is twice the distance from one half; times 10 / total truncates it to
        // whole 5% steps. Example: 250 dark of 441 gives 500 - 441 = 59, 590 / 441 = 1, score 10.
        int darkPercent = dark << 1;
        darkPercent = Math.abs(darkPercent - total);
        return darkPercent * 10 / total * 10;
    }

    // Whether the given mask pattern applies to the module at (x, y)
    static boolean maskApplies(int pattern, int x, int y) {
        int temp;
        // Patterns run from 0 to 7. Because & binds looser than +, y + x & 1 tests the parity of
        // the sum.
        switch (pattern) {
            case 0:
                return (y + x & 1) == 0;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                return (y / 2 + x / 3 & 1) == 0;
            case 5:
                temp = y * x;
                return (temp & 1) + temp % 3 == 0;
            case 6:
                temp = y * x;
                return ((temp & 1) + temp % 3 & 1) == 0;
            case 7:
                return ((y * x % 3 + (y + x & 1)) & 1) == 0;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
        }
    }

    private static boolean isRangeClearRow(byte[] row, int from, int to) {
        // Clipping tests only the in-grid part of a range that starts before 0 or ends past the
        // edge; an empty range counts as clear.
        int start = Math.max(from, 0);
        int end = Math.min(to, row.length);
        for (int i = start; i < end; i++) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isRangeClearColumn(byte[][] grid, int column, int from, int to) {
        int start = Math.max(from, 0);
        int end = Math.min(to, grid.length);
        for (int i = start; i < end; i++) {
            if (grid[i][column] == 1) {
                return false;
            }
        }
        return true;
    }
}
