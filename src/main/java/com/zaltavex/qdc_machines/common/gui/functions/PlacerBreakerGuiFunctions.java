/*
 * Layout constants for the placer/breaker screen, with the same window, title, side bar and
 * inventory numbers as the shared machine layout. Colors and the grid calculation are read from
 * MachinesGuiFunctions, so they track changes there, but the Point values are separate objects
 * holding the same numbers. Its core area has only a RESULT box, whose placeholder and label are
 * derived from one pos.
 */
package com.zaltavex.qdc_machines.common.gui.functions;

import java.awt.Color;
import java.awt.Point;
import java.util.List;

public class PlacerBreakerGuiFunctions {
    /**
     * Passes straight through to MachinesGuiFunctions.generateIconPosList; the side bar and
     * inventory lists below are built with it.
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
        public static final Point drawSize = new Point(310, 203);
        /**
         * Together with drawSize, the frame spans x -5 to 305 and y -3 to 200, so it reaches past
         * the 300×200 window on the left, the right and the top.
         */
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
         * Gives ten icons in two columns, at x 6 and 37, with rows at y 26, 57, 88, 119 and 150.
         * ITEM is a separate class and is initialized on this first access.
         */
        public static final List<Point> sideBarItemsPosList = PlacerBreakerGuiFunctions.generateIconPosList(10, 2, ITEM.size, ITEM.gapSize, SIDE_BAR.pos);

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
         * Uses the fixed start (20,15) rather than pos, giving four rows of nine slots at 23-pixel
         * steps.
         */
        public static final List<Point> inventoryItemsPosList = PlacerBreakerGuiFunctions.generateIconPosList(36, 9, ITEM.size, ITEM.gapSize, new Point(20, 15));
        public static final Point textPos = new Point(80, 23);

        public class ITEM {
            public static final Point size = new Point(20, 20);
            public static final Point gapSize = new Point(3, 3);
            public static final Point bgSize = new Point(16, 16);
        }
    }

    public class CORE_AREA {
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

        public class RESULT{
            public static final Point pos = new Point(130, 130);
            /**
             * RESULT.pos must stay declared above, because both textPos (152,133) and, through
             * PLACEHOLDER, placeholderPos (130-59, 130-14) = (71,116) read it.
             */
            public static final Point textPos = new Point(RESULT.pos.x + CORE_AREA.windowNameGap.x, RESULT.pos.y + CORE_AREA.windowNameGap.y);

            public class PLACEHOLDER{
                public static final Point placeholderPos = new Point(RESULT.pos.x + CORE_AREA.placeholderGap.x, RESULT.pos.y + CORE_AREA.placeholderGap.y);
            }
        }
    }
}
