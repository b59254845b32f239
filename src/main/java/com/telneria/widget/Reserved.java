package com.telneria.widget;

/**
 * Empty class with no members or behaviour.
 */
class Reserved {}
