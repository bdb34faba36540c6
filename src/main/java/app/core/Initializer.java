/*
 * Single-method callback contract; ActivityComponentBase declares that it implements it and leaves
 * run() to its subclasses.
 */
package app.core;

public interface Initializer {
	void run();
}
