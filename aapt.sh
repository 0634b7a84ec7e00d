#!/bin/bash
# Unpacks the AARs that Maven copied to target/deps and makes R and the resource apk with Debian's aapt.
set -e
shopt -s nullglob
cd target
mkdir -p aar classes generated-sources/r test-classes/com/android/tools
res=() packages=()
for scope in compile runtime test; do
    out=classes; [ $scope = test ] && out=test-classes
    for aar in deps/$scope/*.aar; do
        dir=aar/$(basename $aar .aar)
        unzip -qo $aar -d $dir
        for jar in $dir/classes.jar $dir/libs/*.jar; do unzip -qo $jar -d $out; done
        [ $scope = test ] && continue
        [ -d $dir/res ] && res+=(-S $dir/res)
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
    done
done
# Debian's aapt rejects <id name="x"/>.
find aar -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages $(IFS=:; echo "${packages[*]}") -J generated-sources/r -F resources.ap_
# Where Robolectric finds the app's manifest and resources.
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=cytavik.usb.mhl.hdmi\n' \
    "$(cd ..; pwd)/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
