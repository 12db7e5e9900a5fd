package com.yy.evnelor.utils

/** Marks a class whose members are read by name (JSON beans), so that shrinking keeps them. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DontProguardClass
