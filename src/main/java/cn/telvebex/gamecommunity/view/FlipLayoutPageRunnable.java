/*
 * Jumps a FlipLayout to a screen when run. The running scroll is stopped first, then the screen
 * becomes position - 1, so position 1 selects screen 0.
 */
package cn.telvebex.gamecommunity.view;

class FlipLayoutPageRunnable implements Runnable {

    private final int position;
    final FlipLayout layout;

    FlipLayoutPageRunnable(FlipLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void run() {
        layout.scroller.forceFinished(true);
        layout.setToScreen(position - 1);
    }

}
