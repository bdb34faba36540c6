/*
 * BaseViewModel subclass with no members, obtained through Hilt for its tracker.
 */
package com.melvozo.hikararemotecontroller.activity

import app.viewmodel.BaseViewModel

class ComposeViewModel : BaseViewModel() {
}
