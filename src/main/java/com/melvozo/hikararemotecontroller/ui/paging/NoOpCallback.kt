package com.melvozo.hikararemotecontroller.ui.paging

// Retry handler used when none is passed in.
object NoOpCallback : ee.l_2(0), de.a_2<rd.m_2> {
    override fun A(): rd.m_2 {
        return rd.m_2.a
    }
}
