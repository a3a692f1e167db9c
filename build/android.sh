#!/usr/bin/env bash
# Joins the Android libraries (AARs, copied by Maven into target/aar) to a plain JVM build:
# their classes go onto the class path (target/android-classes), their res/ is merged with src/main/res
# by Debian's aapt (v1), which also writes the libraries' R classes and the binary resource
# table that Robolectric reads through test_config.properties.
set -euo pipefail
framework=$1
t=target
mkdir -p "$t/android-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}/
    if [ ! -d "$d" ]; then
        unzip -qo "$aar" -d "$d"
        # aapt v1 knows ids only in their long form
        [ -d "${d}res" ] && grep -rl '<id ' "${d}res" | xargs -r sed -i 's/<id name=/<item type="id" name=/' || true
    fi
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/android-classes"
    done
    [ -d "${d}res" ] || continue
    res+=(-S "${d}res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R.java is checked in with src/main/java
    [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
# The app's own R.java is checked in; its ids are pinned by res/values/public.xml
rm -f "$t/generated-sources/r/cn/torrivex/id_photo/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=cn.torrivex.id_photo
PROPS
