package cn.telvebex.gamecommunity.api2;

/**
 * Model类：广告。A text ad shows its title as a link; an image ad shows the downloaded image.
 */
public class AdItem extends BaseModel {

    String id;
    String title;
    String description;
    String imageUrl;
    String linkUrl;
    /** Encoded image bytes, set once the image is downloaded */
    private byte[] image;

    /**
     * 获取广告列表
     */
    public static void requestAds(ListCallback callback) {
        new AdListRequest(callback).execute();
    }

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor descriptor = new AdItemDescriptor(AdItem.class, "advertisement");
        descriptor.getAccessors().put("id", new IdAccessor());
        descriptor.getAccessors().put("title", new TitleAccessor());
        descriptor.getAccessors().put("description", new DescriptionAccessor());
        descriptor.getAccessors().put("imageUrl", new AdImageUrlAccessor());
        descriptor.getAccessors().put("linkUrl", new AdLinkUrlAccessor());
        return descriptor;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public byte[] getImageData() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

}
