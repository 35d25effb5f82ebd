/*
 * Lets the mapping layer create PromptDialogs: newEntity returns a new, empty PromptDialog for the
 * four accessors to fill.
 */
package cn.telvebex.gamecommunity.api2;

class PromptDialogDescriptor extends EntityDescriptor {

    PromptDialogDescriptor(Class entityClazz, String firstLetterLowerName) {
        super(entityClazz, firstLetterLowerName);
    }

    @Override
    public BaseModel newEntity() {
        return new PromptDialog();
    }

}
