/*
 * Tests four kinds of adapter. Each test attaches a Rows observer, which mirrors what a
 * RecyclerView would hold after every change notice, then calls the adapter's mutators and asks
 * Rows.check to compare the mirror with the adapter's data. The factory helpers build adapters
 * with empty convert methods over mutable lists. The rows helpers choose how a position maps to
 * its expected item, headers and footers included.
 */
package com.daldalin.fuc.recycleview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalin.AppHolder;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.fuc.recycleview.FooterHolder;
import com.daldalin.fuc.recycleview.HeaderHolder;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * The list adapters' change notices against their data: each notice is replayed on the rows a
 * RecyclerView would show, and afterwards every row left unbound must still show the item now at
 * its position, and no row told as removed may hold an item that is still there.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerviewAdaptersTest {
    /**
     * AppHolder's instance serves as the Context for building the adapters and the refresh
     * layouts.
     */
    private final Context context = AppHolder.getInstance();

    /** The rows as the view keeps them; null is a row the view binds afresh. */
    private static final class Rows extends RecyclerView.AdapterDataObserver {
        final RecyclerView.Adapter<?> adapter;
        /**
         * Maps an adapter position to the item it should show now; check calls it again, so it
         * must read the current data.
         */
        final IntFunction<Object> shown;
        /**
         * One entry per position; removed collects what the removed rows held, which is null for
         * rows that were already unbound.
         */
        final List<Object> rows = new ArrayList<>();
        final List<Object> removed = new ArrayList<>();

        Rows(RecyclerView.Adapter<?> adapter, IntFunction<Object> shown) {
            this.adapter = adapter;
            this.shown = shown;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                rows.add(shown.apply(i));
            }
            // Registered last, so the snapshot above is taken before any notice; adapters notify
            // their observers synchronously, so each notice is applied as soon as it is sent.
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            rows.clear();
            // A full change unbinds every row and resizes the mirror to the new count: e.g. a
            // count of 3 gives [null, null, null].
            rows.addAll(Arrays.asList(new Object[adapter.getItemCount()]));
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                // Changed rows must be rebound; a range past the end throws and fails the test.
                rows.set(i, null);
            }
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            // E.g. rows [a, b, c] with 2 rows inserted at 1 give [a, null, null, b, c].
            rows.addAll(start, Arrays.asList(new Object[count]));
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count; i++) {
                // Each removal shifts the next row to start: [a, b, c, d] with start 1 and count 2
                // removes b, then c, and leaves [a, d].
                removed.add(rows.remove(start));
            }
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            // RecyclerView reports moves one item at a time, so one row moves: [a, b, c, d] with a
            // move from 0 to 3 gives [b, c, d, a].
            rows.add(to, rows.remove(from));
        }

        void check() {
            // The mirror must have one row per position, so every insert and every removal must
            // have been told.
            assertEquals(adapter.getItemCount(), rows.size());
            List<Object> now = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                now.add(shown.apply(i));
                // The view rebinds null rows, so only rows that are still bound are compared.
                if (rows.get(i) != null) {
                    assertEquals("row " + i, now.get(i), rows.get(i));
                }
            }
            for (Object item : removed) {
                // Removed nulls were unbound rows and carried no item.
                assertFalse(item + " was told removed", item != null && now.contains(item));
            }
        }
    }

    private static List<String> items(String... items) {
        // A mutable copy, because the adapters add to and remove from the list they are given.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static Rows rows(RecyclerView.Adapter<?> adapter, Supplier<List<String>> data) {
        // data is read again on every call, so a list swapped in later by setDataSource is the one
        // consulted.
        return new Rows(adapter, i -> data.get().get(i));
    }

    private static Rows rows(RecyclerviewHeaderFooterBasePageAdapter<String> adapter) {
        // E.g. one header, data [a, b] and a footer give position 0 the header, 1 a, 2 b and 3 the
        // footer.
        return new Rows(adapter, i -> i < adapter.getHeaderLayoutCount() ? "header"
                : i - adapter.getHeaderLayoutCount() >= adapter.getDataSource().size() ? "footer"
                : adapter.getDataSource().get(i - adapter.getHeaderLayoutCount()));
    }

    private RecyclerviewBasicAdapter<String> basic(String... items) {
        // No test here creates view holders, so the layout id 0 and the empty convert are never
        // used.
        return new RecyclerviewBasicAdapter<String>(context, items(items), 0) {
            public void convert(ViewHolder holder, String item, int position) {
            }
        };
    }

    private RecyclerviewBasePageAdapter<String> page(String... items) {
        RecyclerviewBasePageAdapter<String> adapter = new RecyclerviewBasePageAdapter<String>(context, 0) {
            public void convert(ViewHolder holder, String item, int position) {
            }
        };
        adapter.setDataSource(items(items));
        return adapter;
    }

    private RecyclerviewBasePageTimeAdapter<String> timed(String... items) {
        RecyclerviewBasePageTimeAdapter<String> adapter = new RecyclerviewBasePageTimeAdapter<String>(context, 0,
                new SmartRefreshLayout(context), null) {
            public void convert(ViewHolder holder, String item, int position) {
            }
        };
        adapter.setDataSource(items(items));
        return adapter;
    }

    /** With a header slot, and a footer when footer is true. */
    private RecyclerviewHeaderFooterBasePageAdapter<String> headed(boolean footer, String... items) {
        RecyclerviewHeaderFooterBasePageAdapter<String> adapter = new RecyclerviewHeaderFooterBasePageAdapter<String>(
                context, 0, 1, footer ? 2 : 0, new SmartRefreshLayout(context), null) {
            public void convert(ViewHolder holder, String item, int position) {
            }

            public void convertHeader(HeaderHolder holder, int position) {
            }

            public void convertFooter(FooterHolder holder, int position) {
            }
        };
        adapter.setDataSource(items(items));
        return adapter;
    }

    @Test
    public void appendsAreToldAtTheRowsTheyTake() {
        RecyclerviewBasePageAdapter<String> page = page("a", "b", "c");
        Rows rows = rows(page, page::getDataSource);
        // Both append calls must be told as insertions at the end: d at 3, then e at 4.
        page.addSingleDataToLast("d");
        page.addSingleItemToLast("e");
        rows.check();

        RecyclerviewBasePageTimeAdapter<String> timed = timed("a", "b");
        rows = rows(timed, timed::getDataSource);
        timed.addSingleDataToLast("c");
        rows.check();

        RecyclerviewBasicAdapter<String> basic = basic("a", "b");
        rows = rows(basic, basic::getDataSource);
        basic.addSingleItemToLast("c");
        rows.check();

        RecyclerviewHeaderFooterBasePageAdapter<String> headed = headed(true, "a", "b");
        rows = rows(headed);
        // Behind one header the new items must be told at rows 3 and 4, before the footer, which
        // moves to 5.
        headed.addLotSizeItem(items("c", "d"));
        rows.check();
    }

    @Test
    public void farSwapsKeepTheRowsBetweenInPlace() {
        RecyclerviewBasePageAdapter<String> page = page("a", "b", "c", "d");
        Rows rows = rows(page, page::getDataSource);
        // A swap: a and d trade places, while b and c must stay bound where they were; e.g. moves
        // 0 → 3 and then 2 → 0 replay to [d, b, c, a].
        page.moveItemMove(0, 3);
        rows.check();
        assertEquals(items("d", "b", "c", "a"), page.getDataSource());

        RecyclerviewBasePageTimeAdapter<String> timed = timed("a", "b", "c", "d");
        rows = rows(timed, timed::getDataSource);
        timed.moveItemMove(3, 0);
        // Two swaps on one adapter: 3 ↔ 0 gives [d, b, c, a], then 1 ↔ 2 gives [d, c, b, a].
        timed.moveItemMove(1, 2);
        rows.check();

        RecyclerviewBasicAdapter<String> basic = basic("a", "b", "c", "d");
        rows = rows(basic, basic::getDataSource);
        basic.moveItemMove(0, 2);
        rows.check();

        RecyclerviewHeaderFooterBasePageAdapter<String> headed = headed(true, "a", "b", "c", "d");
        rows = rows(headed);
        // Data indices 0 and 3 sit at rows 1 and 4 behind the header, so the notices must be
        // shifted by one.
        headed.moveItemMove(0, 3);
        rows.check();
    }

    @Test
    public void removalsBehindAHeaderTakeTheRemovedItemsRows() {
        RecyclerviewHeaderFooterBasePageAdapter<String> headed = headed(true, "a", "b", "c", "d", "e");
        Rows rows = rows(headed);
        // Data index 1 is b, at row 2 behind the header; the data becomes [a, c, d, e].
        headed.removeItem(1);
        rows.check();
        // Removes a and c and leaves [d, e]; neither d nor e may have been told removed.
        headed.notifyItemRangeRemove(0, 2);
        rows.check();
        assertEquals(items("d", "e"), headed.getDataSource());
    }

    @Test
    public void aRefreshReplacesTheShownItemsOnlyWhenItSucceeds() {
        RecyclerviewHeaderFooterBasePageAdapter<String> headed = headed(false, "a", "b", "c");
        Rows rows = rows(headed);
        // A successful result replaces a, b, c with x, y; with no footer the mirror must shrink
        // from 4 rows to 3.
        headed.addDataSource(items("x", "y"), new InfoResult<>(true, null, 1, ""));
        rows.check();
        assertEquals(items("x", "y"), headed.getDataSource());

        RecyclerviewBasePageTimeAdapter<String> timed = timed("a", "b");
        // A failing result with null data leaves the shown list untouched.
        timed.addDataSource(null, new InfoResult<>(false, null, -2, "fail"));
        assertEquals(items("a", "b"), timed.getDataSource());
    }
}
