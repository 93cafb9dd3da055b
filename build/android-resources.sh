#!/usr/bin/env bash
# Explodes the AAR dependencies (classes onto the class paths, res/ for aapt) and runs Debian's
# aapt once: it makes every R class (the app's, its libraries' and the AARs') and the resource
# apk that Robolectric loads. Called by Maven in generate-sources: android-resources.sh BASEDIR TARGET
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
exploded=$target/exploded
mkdir -p "$exploded" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/tmp"

res_args=()
packages=()
explode() { # aar-file classes-dir
    local aar=$1 classes=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 does not know the aapt2 short form <id name="x"/> nor API 31's android:lStar
        if [ -d "$dir/res/values" ]; then
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d' "$dir"/res/values/*.xml
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -x "META-INF/*" -d "$classes" 2>/dev/null || true
    done
    # uCrop and the support library it needs lend classes only: their resources clash with androidx's
    case $name in appcompat-v7-*|support-*|animated-vector-drawable-*|ucrop-*) return ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$classes" = "$target/classes" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in "$target"/aars/main/*.aar; do
    [ -f "$aar" ] && explode "$aar" "$target/classes"
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] && [ ! -f "$target/aars/main/$(basename "$aar")" ] && explode "$aar" "$target/test-aar-classes"
done

# The app's libraries share the app's resources; each gets its own R (com.dradetix.paylib keeps its given R.java)
packages+=(renvodor.dradetix.baseproject com.dradetix.versionchecklib com.rallalia.animlib com.torsatra.liveness)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# core's R lacks the API 31 name that ResourcesCompat looks up: give it the index of ColorStateListItem_lStar
core_r=$target/generated-sources/r/androidx/core/R.java
if [ -f "$core_r" ] && ! grep -q 'ColorStateListItem_android_lStar' "$core_r"; then
    sed -i -E 's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' "$core_r"
fi
