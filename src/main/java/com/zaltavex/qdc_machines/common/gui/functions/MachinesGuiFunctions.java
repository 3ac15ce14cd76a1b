/*
 * Holds the shared screen layout for machine GUIs. generateIconPosList turns a grid description
 * into absolute icon positions, and nested constant classes give colors, sizes and positions for
 * the window, title, side bar, inventory, tooltip, core meters and work-area info. The grid lists
 * are computed once, when each nested class is first initialized, from the ITEM or
 * METER_PROPERTIES sizes beside them. The other machine layout classes delegate their grid
 * calculation here and read their colors from WINDOW_PROPERTIES, so a color change here reaches
 * them too.
 */
package com.zaltavex.qdc_machines.common.gui.functions;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class MachinesGuiFunctions {
    /**
     * Lays out numOfItems icons row by row, left to right, each cell iconSize plus gap wide; the
     * first icon sits one gap inside startPos. With 10 items, 2 columns, size 25, gap 6 and start
     * (0,20) it yields (6,26), (37,26), (6,57) and so on up to (37,150). Zero items give an empty
     * list. A column count of zero or below is never matched, so every icon lands on one row.
     */
    public static List<Point> generateIconPosList(int numOfItems, int numOfCols, Point iconSize, Point gap, Point startPos) {
        List<Point> res = new ArrayList<Point>();

        // get starting pos
        int xPos = gap.x;
        int yPos = gap.y;

        int colCounter = 0;
        // generate pos list
        for (int i = 0; i < numOfItems; ++i) {
            colCounter++;
            res.add(new Point(startPos.x + xPos, startPos.y + yPos));

            // get next pos
            xPos += iconSize.x;
            xPos += gap.x;

            // if reached max col, move down
            if (colCounter == numOfCols) {
                yPos += iconSize.y;
                yPos += gap.y;
                xPos = gap.x;
                colCounter = 0;
            }
        }

        return res;
    }

    public class WINDOW_PROPERTIES {
        public class COLOR {
            public class TITLE {
                public static final Color textColor = Color.cyan;
            }

            public class WORK_AREA {
                public static final Color textColor = Color.white;
            }

            public class MAIN_WINDOW {
                public static final Color border = Color.black;
                public static final Color fill = Color.white;
            }

            public class GLOBAL {
                public static final Color border = Color.gray;
                public static final Color fill = Color.black;
            }
        }
    }

    public class MAIN_WINDOW {
        public static final Point size = new Point(300, 200);
        public static final Point pos = new Point(0, 0);
        /**
         * The drawn frame spans x -5 to 305 and y -3 to 200, so it reaches past the 300×200 window
         * on the left, the right and the top.
         */
        public static final Point drawSize = new Point(310, 203);
        public static final Point drawPos = new Point(-5, -3);
    }

    public class TITLE {
        public static final Point size = new Point(300, 15);
        public static final Point pos = new Point(0, 0);
        public static final Point textPos = new Point(5, 3);
    }

    public class SIDE_BAR {
        public static final Point size = new Point(70, 172);
        public static final Point pos = new Point(0, 20);
        /**
         * SIDE_BAR.pos must stay declared above this list, because the qualified reference would
         * read null if it came later and initialization would fail.
         */
        public static final List<Point> sideBarItemsPosList = generateIconPosList(10, 2, ITEM.size, ITEM.gapSize, SIDE_BAR.pos);

        public class ITEM {
            public static final Point size = new Point(25, 25);
            public static final Point gapSize = new Point(6, 6);
        }
    }

    public class INVENTORY {
        public static final Point size = new Point(225, 105);
        public static final Point pos = new Point(75, 20);
        /**
         * Anchored at the fixed point (20,15) rather than INVENTORY.pos; 36 slots in 9 columns at
         * 23-pixel steps give x 23 to 207 and y 18, 41, 64, 87.
         */
        public static final List<Point> inventoryItemsPosList = generateIconPosList(36, 9, ITEM.size, ITEM.gapSize, new Point(20, 15));
        public static final Point textPos = new Point(80, 23);

        public class ITEM {
            public static final Point size = new Point(20, 20);
            public static final Point gapSize = new Point(3, 3);
            public static final Point bgSize = new Point(16, 16);
        }
    }

    public class TOOL_TIP {
        public static final Point size = new Point(225, 15);
        public static final Point pos = new Point(75, 130);
        public static final Point textPos = new Point(80, 133);
    }

    public class CORE_AREA {
        /**
         * Offset from each meter box's pos to its placeholder; CORE_SIZE at (75,150) gives
         * (16,136).
         */
        private static final Point placeholderGap = new Point(-59, -14);
        public static final Point placeholderSize = new Point(20, 20);
        public static final Point size = new Point(110, 22);
        private static final Point windowNameGap = new Point(22, 3);

        public class METER_PROPERTIES{
            public static final Point segSize = new Point(7, 7);
            public static final Point segGap = new Point(0, 0);
            public static final Color activeColor = Color.green;
            public static final Color inactiveColor = Color.white;
            public static final Color borderColor = Color.gray;
        }

        public class CORE_SIZE {
            public static final Point pos = new Point(75, 150);
            public static final Point textPos = new Point(CORE_SIZE.pos.x + CORE_AREA.windowNameGap.x, CORE_SIZE.pos.y + CORE_AREA.windowNameGap.y);

            public class PLACEHOLDER{
                public static final Point placeholderPos = new Point(CORE_SIZE.pos.x + placeholderGap.x, CORE_SIZE.pos.y + placeholderGap.y);
            }

            public class METER{
                public static final Point meterPos = new Point(CORE_SIZE.pos.x + 21, CORE_SIZE.pos.y + 14);
                /**
                 * Seven segments in seven columns with zero gap form a single row from meterPos
                 * (96,164), stepping 7 in x up to 138.
                 */
                public static final List<Point> segPosList = generateIconPosList(7, 7, METER_PROPERTIES.segSize, METER_PROPERTIES.segGap, METER.meterPos);
            }
        }

        public class CORE_SPEED{
            public static final Point pos = new Point(190, 150);
            public static final Point textPos = new Point(CORE_SPEED.pos.x + CORE_AREA.windowNameGap.x, CORE_SPEED.pos.y + CORE_AREA.windowNameGap.y);

            public class PLACEHOLDER{
                public static final Point placeholderPos = new Point(CORE_SPEED.pos.x + placeholderGap.x, CORE_SPEED.pos.y + placeholderGap.y);
            }

            public class METER{
                public static final Point meterPos = new Point(CORE_SPEED.pos.x + 21, CORE_SPEED.pos.y + 14);
                public static final List<Point> segPosList = generateIconPosList(7, 7, METER_PROPERTIES.segSize, METER_PROPERTIES.segGap, METER.meterPos);
            }
        }
    }

    public class WORK_AREA_INFO {
        public static final Point pos = new Point(75, 177);
        public static final Point size = new Point(225, 15);
        public static final Point textPos = new Point(80, 180);
    }
}
