package com.melvozo.hikararemotecontroller.network.beans
