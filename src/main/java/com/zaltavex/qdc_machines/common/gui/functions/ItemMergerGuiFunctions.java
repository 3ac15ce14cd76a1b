/*
 * Layout constants for the item merger screen. Its colors and grid calculation come from
 * MachinesGuiFunctions, so they follow changes there. Its sizes and positions are separate Point
 * objects that repeat the shared numbers, so moving this screen means editing them here. In place
 * of the shared core size and speed boxes, its core area has PRIMARY and SECONDARY boxes side by
 * side, each with a nine-segment meter, plus a RESULT box below them. Each list of positions is
 * computed once, when its nested class is first initialized.
 */
package com.zaltavex.qdc_machines.common.gui.functions;

import java.awt.Color;
import java.awt.Point;
import java.util.List;

public class ItemMergerGuiFunctions {
    /**
     * Delegates to MachinesGuiFunctions.generateIconPosList, so this screen follows that method's
     * grid rules and edge cases.
     */
    public static List<Point> generateIconPosList(int numOfItems, int numOfCols, Point iconSize, Point gap, Point startPos) {
        return MachinesGuiFunctions.generateIconPosList(numOfItems, numOfCols, iconSize, gap, startPos);
    }

    public class WINDOW_PROPERTIES {
        public class COLOR {
            public class TITLE {
                public static final Color textColor = MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor;
            }

            public class WORK_AREA {
                public static final Color textColor = MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.WORK_AREA.textColor;
            }

            public class MAIN_WINDOW {
                public static final Color border = MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border;
                public static final Color fill = MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill;
            }

            public class GLOBAL {
                public static final Color border = MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border;
                public static final Color fill = MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill;
            }
        }
    }

    public class MAIN_WINDOW {
        public static final Point size = new Point(300, 200);
        public static final Point pos = new Point(0, 0);
        /**
         * The frame is drawn 5 beyond each side and 3 above the logical window, and ends at the
         * same bottom edge (-3 + 203 = 200).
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
         * Ten side-bar icons in two columns from pos: (6,26), (37,26), then down in 31-pixel steps
         * to (37,150).
         */
        public static final List<Point> sideBarItemsPosList = ItemMergerGuiFunctions.generateIconPosList(10, 2, ITEM.size, ITEM.gapSize, SIDE_BAR.pos);

        public class ITEM {
            public static final Point borderSize = new Point(59, 25);
            public static final Point size = new Point(25, 25);
            public static final Point gapSize = new Point(6, 6);
        }
    }

    public class INVENTORY {
        public static final Point size = new Point(225, 105);
        public static final Point pos = new Point(75, 20);
        /**
         * Anchored at the fixed point (20,15), not at pos; 36 slots in 9 columns at 23-pixel steps
         * give x 23 to 207 and y 18, 41, 64, 87.
         */
        public static final List<Point> inventoryItemsPosList = ItemMergerGuiFunctions.generateIconPosList(36, 9, ITEM.size, ITEM.gapSize, new Point(20, 15));
        public static final Point textPos = new Point(80, 23);

        public class ITEM {
            public static final Point size = new Point(20, 20);
            public static final Point gapSize = new Point(3, 3);
            public static final Point bgSize = new Point(16, 16);
        }
    }

    public class CORE_AREA {
        /**
         * Added to a box's pos to place its placeholder; PRIMARY at (75,130) gives (16,116).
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

        public class PRIMARY{
            public static final Point pos = new Point(75, 130);
            /**
             * PRIMARY.pos must stay declared above this line, because a qualified read before its
             * initializer sees null and class initialization fails. Here the label lands at
             * (97,133).
             */
            public static final Point textPos = new Point(PRIMARY.pos.x + CORE_AREA.windowNameGap.x, PRIMARY.pos.y + CORE_AREA.windowNameGap.y);

            public class PLACEHOLDER{
                public static final Point placeholderPos = new Point(PRIMARY.pos.x + placeholderGap.x, PRIMARY.pos.y + placeholderGap.y);
            }

            public class METER{
                public static final Point meterPos = new Point(PRIMARY.pos.x + 21, PRIMARY.pos.y + 14);
                /**
                 * Nine 7-pixel segments with no gap in a single row, starting at meterPos (96,144)
                 * and ending at x 152.
                 */
                public static final List<Point> segPosList = ItemMergerGuiFunctions.generateIconPosList(9, 9, METER_PROPERTIES.segSize, METER_PROPERTIES.segGap, METER.meterPos);
            }
        }

        public class SECONDARY{
            public static final Point pos = new Point(190, 130);
            public static final Point textPos = new Point(SECONDARY.pos.x + CORE_AREA.windowNameGap.x, SECONDARY.pos.y + CORE_AREA.windowNameGap.y);

            public class PLACEHOLDER{
                public static final Point placeholderPos = new Point(SECONDARY.pos.x + CORE_AREA.placeholderGap.x, SECONDARY.pos.y + CORE_AREA.placeholderGap.y);
            }

            public class METER{
                public static final Point meterPos = new Point(SECONDARY.pos.x + 21, SECONDARY.pos.y + 14);
                /**
                 * The same meter for the secondary box, running from (211,144) to x 267.
                 */
                public static final List<Point> segPosList = ItemMergerGuiFunctions.generateIconPosList(9, 9, METER_PROPERTIES.segSize, METER_PROPERTIES.segGap, METER.meterPos);
            }
        }

        public class RESULT{
            public static final Point pos = new Point(130, 160);
            public static final Point textPos = new Point(RESULT.pos.x + CORE_AREA.windowNameGap.x, RESULT.pos.y + CORE_AREA.windowNameGap.y);

            public class PLACEHOLDER{
                /**
                 * RESULT at (130,160) puts its placeholder at (71,146) and its label at (152,163).
                 */
                public static final Point placeholderPos = new Point(RESULT.pos.x + CORE_AREA.placeholderGap.x, RESULT.pos.y + CORE_AREA.placeholderGap.y);
            }
        }
    }
}
