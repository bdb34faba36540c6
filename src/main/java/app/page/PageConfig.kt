/*
 * Declares one top-level Float value, 30, as the default page size.
 */
package app.page

val DEFAULT_PAGE_SIZE = 30f
