/*
 * Declares an empty subclass of Base with no members of its own.
 */
package app.oblafen

import app.base.Base

class OblaFenPlaceholder : Base()
