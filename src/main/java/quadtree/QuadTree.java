/*
 * Spatial index that stores items at point positions inside a fixed rectangle and answers
 * rectangle queries. add rejects points outside the root bounds, then insert walks down by
 * comparing each point to the node's midpoints until it reaches a leaf, which holds items in an
 * insertion-ordered set. A leaf that grows past its limit splits into four quadrants and pushes
 * its items down again. query gathers matches recursively, skipping subtrees whose bounds miss the
 * box.
 */
package quadtree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.maps.android.geometry.Point;
import com.google.maps.android.geometry.Bounds;

public class QuadTree<T extends QuadTree.Bounded> {
    public interface Bounded {
        Point bounds();
    }

    private static final int MAX_ITEMS = 50;

    private static final int MAX_DEPTH = 40;

    private Set<T> items;

    private List<QuadTree<T>> children = null;

    private final Bounds bounds;

    private final int depth;

    public QuadTree(final Bounds bounds) {
        this(bounds, 0);
    }

    public QuadTree(
            final double minX,
            final double maxX,
            final double minY,
            final double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    private QuadTree(
            final double minX,
            final double maxX,
            final double minY,
            final double maxY,
            final int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    private QuadTree(final Bounds bounds, final int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * Callers pass the object's own coordinates, so routing never re-reads bounds() during
     * descent.
     */
    private void insert(final double x, final double y, T object) {
        if (children != null) {
            // Children 0 and 1 hold y < midY, 2 and 3 hold y >= midY; even indices hold x < midX.
            if (y < bounds.midY) {
                if (x < bounds.midX)
                    children.get(0).insert(x, y, object);
                else
                    children.get(1).insert(x, y, object);
            } else {
                if (x < bounds.midX)
                    children.get(2).insert(x, y, object);
                else
                    children.get(3).insert(x, y, object);
            }
        } else {
            if (items == null)
                items = new LinkedHashSet<T>();

            // Being a set, adding an object already present leaves the leaf unchanged.
            items.add(object);

            // The 51st item triggers a split; at depth 40 leaves grow without limit, which stops
            // endless splitting when many items share one point.
            if (items.size() > MAX_ITEMS && depth < MAX_DEPTH)
                split();
        }
    }

    private void collectMatches(
            final Bounds box,
            final Collection<T> matches) {

        if (!bounds.intersects(box))
            return;

        if (children != null) {
            for (final QuadTree<T> child : children)
                child.collectMatches(box, matches);
        } else if (items != null) {
            // When the box covers the whole node, all its items match, so the per-item tests are
            // skipped.
            if (box.contains(bounds)) {
                matches.addAll(items);
            } else {
                for (final T object : items) {
                    if (box.contains(object.bounds()))
                        matches.add(object);
                }
            }
        }
    }

    private void split() {
        // Child order must match the index rule used in insert: 0 is low x and low y, 1 high x and
        // low y, 2 low x and high y, 3 high x and high y.
        children = new ArrayList<QuadTree<T>>(4);

        children.add(
                new QuadTree<T>(
                        bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));

        children.add(
                new QuadTree<T>(
                        bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));

        children.add(
                new QuadTree<T>(
                        bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));

        children.add(
                new QuadTree<T>(
                        bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

        final Set<T> oldItems = items;
        // items is cleared before reinsertion; since children is now set, each insert routes into
        // a quadrant instead of back into this node.
        items = null;

        for (final T object : oldItems) {
            insert(object.bounds().x, object.bounds().y, object);
        }
    }

    public void add(T obj) {
        final Point point = obj.bounds();
        // Points outside the root bounds are dropped without any signal to the caller.
        if (bounds.contains(point.x, point.y))
            insert(point.x, point.y, obj);
    }

    public void clear() {
        // Dropping children discards everything stored below; the root's own set is emptied but
        // kept for reuse.
        children = null;
        if (items != null)
            items.clear();
    }


    public Collection<T> query(final Bounds box) {
        final Collection<T> matches = new ArrayList<T>();
        collectMatches(box, matches);
        return matches;
    }

}
