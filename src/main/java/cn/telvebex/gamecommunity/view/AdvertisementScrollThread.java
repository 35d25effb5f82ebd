/*
 * Background loop that raises the view's negative top margin by 10 every 100 ms, posting message 1
 * at each step so the handler applies the new margin on its thread.
 */
package cn.telvebex.gamecommunity.view;

class AdvertisementScrollThread extends Thread {

    final AdvertisementView view;

    AdvertisementScrollThread(AdvertisementView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.topMargin < 0) {
            view.topMargin += 10; // 每次移动10个像素
            view.handler.sendEmptyMessage(1);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
