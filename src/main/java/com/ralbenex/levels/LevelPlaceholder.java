/*
 * Declares an empty package-private class with no members.
 */
package com.ralbenex.levels;

class LevelPlaceholder {

}
