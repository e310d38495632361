/*
 * Runnable that re-enables the game screen's buttons, animates them, then advances to the next
 * question.
 */
package com.ralbenex.logoquiz;

class GameRefreshTask implements Runnable {
    final GameScreen gameScreen;

    GameRefreshTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.enableButtons();
        gameScreen.animateButtons();
        gameScreen.nextQuestion();
    }
}
