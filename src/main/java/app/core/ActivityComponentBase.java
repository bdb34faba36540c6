/*
 * Abstract component base that combines Initializer with Hilt's generated-component marker and
 * adds no members of its own.
 */
package app.core;

public abstract class ActivityComponentBase implements Initializer, dagger.hilt.internal.GeneratedComponent {

}
