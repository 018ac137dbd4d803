package com.bea.wlw.runtime.core.control.jmscontrol;
