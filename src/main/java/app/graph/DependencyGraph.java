/*
 * Orders graph nodes so that each comes after everything it depends on, using a depth-first walk
 * that fails on cycles. The constructor's int picks which container types back the four fields.
 * visit reads the dependency map as an f_2, so it needs an instance built with a value other than
 * 1.
 */
package app.graph;

import android.util.SparseArray;

import f3.e_2;

import java.util.ArrayList;
import java.util.HashSet;

import l0.a_2;
import l0.d_2;
import l0.f_2;

public final class DependencyGraph {
    public final Object lock;
    public final Object dependencies;
    public final Cloneable sorted;
    public final Object visited;

    public DependencyGraph(int i) {
        if (i != 1) {
            this.lock = new e_2(10, 1);
            this.dependencies = new f_2();
            this.sorted = new ArrayList();
            this.visited = new HashSet();
            return;
        }
        this.lock = new a_2();
        this.dependencies = new SparseArray();
        this.sorted = new d_2();
        this.visited = new a_2();
    }

    /**
     * Appends node after its dependencies. If A depends on B, visit(A) marks A, visits B and adds
     * it, then adds A, giving [B, A]. Nodes already in result are skipped, so a shared dependency
     * appears once. Reaching a node that is still marked means a cycle.
     */
    public final void visit(Object node, ArrayList result, HashSet marked) {
        if (!result.contains(node)) {
            if (marked.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            marked.add(node);
            ArrayList edges = (ArrayList) ((f_2) this.dependencies).getOrDefault(node, null);
            if (edges != null) {
                int i;
                int size = edges.size();
                for (i = 0; i < size; i++) {
                    visit(edges.get(i), result, marked);
                }
            }
            // marked holds only the nodes on the current path, so a node reached again by another
            // path is found in result instead of being reported as a cycle.
            marked.remove(node);
            result.add(node);
        }
    }
}
