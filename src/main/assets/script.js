// Called from a post's body (PostFragment.renderPost); "Android" is ImageJsInterface.
function imageClicked(i) {
    Android.imageClicked(i);
}

function siteUrlClicked(url) {
    Android.siteUrlClicked(url);
}
